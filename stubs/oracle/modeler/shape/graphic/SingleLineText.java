// Stand-in for the host's single line text: a label graphic (such as a classifier's name) with
// its font.
package oracle.modeler.shape.graphic;

import ilog.views.IlvGraphic;

import java.awt.Font;

public class SingleLineText extends IlvGraphic {

    private Font _font;

    public SingleLineText(Font font) {
        _font = font;
    }

    public Font getFont() {
        return _font;
    }

    public void setFont(Font font) {
        _font = font;
    }
}

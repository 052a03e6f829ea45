// Stand-in for the host's list shape member: one row of a compartment, with its text, font and
// colour.
package oracle.modeler.shape.graphic;

import java.awt.Color;
import java.awt.Font;

public class ListShapeMember {

    private final String _text;
    private Font _font;
    private Color _fontColor;

    public ListShapeMember(String text) {
        _text = text;
    }

    public String getText() {
        return _text;
    }

    public Font getFont() {
        return _font;
    }

    public void setFont(Font font) {
        _font = font;
    }

    public Color getFontColor() {
        return _fontColor;
    }

    public void setFontColor(Color fontColor) {
        _fontColor = fontColor;
    }
}

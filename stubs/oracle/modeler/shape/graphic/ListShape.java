// Stand-in for the host's list shape: a compartment of a classifier shape, holding one row per
// member. It lays out and paints nothing.
package oracle.modeler.shape.graphic;

import ilog.views.IlvGraphic;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class ListShape extends IlvGraphic {

    private final Font _font;
    private final Color _color;
    private boolean _visible = true;
    private final List<ListShapeMember> _rows = new ArrayList<ListShapeMember>();

    public ListShape(Font font, Color color) {
        _font = font;
        _color = color;
    }

    public boolean isVisible() {
        return _visible;
    }

    public void setVisible(boolean visible) {
        _visible = visible;
    }

    public void removeMembers() {
        _rows.clear();
    }

    /**
     * Appends a row with the text given; the icon is not kept. Its font and colour are unset.
     */
    public ListShapeMember addRow(Object icon, String text) {
        ListShapeMember row = new ListShapeMember(text);
        _rows.add(row);
        return row;
    }

    public List<ListShapeMember> getRows() {
        return _rows;
    }

    public Font getShapeFont() {
        return _font;
    }

    public Color getShapeFontColor() {
        return _color;
    }

    /**
     * Nothing is painted or laid out here.
     */
    public void invalidate() {
    }

    public void reDraw() {
    }

    public void doLayout() {
    }
}

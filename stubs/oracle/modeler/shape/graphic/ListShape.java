// Stand-in for the host's list shape: a compartment of a classifier shape, holding one row per
// member. It lays out and paints nothing; it records the refresh calls made on it.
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
    private final List<String> _refreshCalls = new ArrayList<String>();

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

    public void invalidate() {
        _refreshCalls.add("invalidate");
    }

    public void reDraw() {
        _refreshCalls.add("reDraw");
    }

    public void doLayout() {
        _refreshCalls.add("doLayout");
    }

    /**
     * The names of the invalidate, reDraw and doLayout calls made, in order.
     */
    public List<String> getRefreshCalls() {
        return _refreshCalls;
    }
}

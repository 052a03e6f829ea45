// Stand-in for the host's drop plugin: the drop handler a diagram uses for each data flavor.
package oracle.diagram.framework.dragdrop;

import java.awt.datatransfer.DataFlavor;
import java.util.HashMap;
import java.util.Map;

public class DiagramDropPlugin {

    private final Map<DataFlavor, Object> _handlers = new HashMap<DataFlavor, Object>();

    public void setDropHandler(DataFlavor flavor, Object handler) {
        _handlers.put(flavor, handler);
    }

    /**
     * The handler set for flavor, or null.
     */
    public Object getDropHandler(DataFlavor flavor) {
        return _handlers.get(flavor);
    }
}

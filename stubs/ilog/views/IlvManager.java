// Stand-in for the host's graphics library: a graphic holding child graphics, some of them named.
package ilog.views;

import java.util.LinkedHashMap;
import java.util.Map;

public class IlvManager extends IlvGraphic implements IlvGraphicBag {

    /** The children, each with its name or null. */
    private final Map<IlvGraphic, String> _objects = new LinkedHashMap<IlvGraphic, String>();

    /**
     * Adds g under name (which may be null) and makes this manager its bag.
     */
    public void addObject(IlvGraphic g, String name) {
        _objects.put(g, name);
        g.setGraphicBag(this);
    }

    public void removeObject(IlvGraphic g) {
        _objects.remove(g);
        g.setGraphicBag(null);
    }

    public IlvGraphic getObject(String name) {
        for (Map.Entry<IlvGraphic, String> entry : _objects.entrySet()) {
            if (name != null && name.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}

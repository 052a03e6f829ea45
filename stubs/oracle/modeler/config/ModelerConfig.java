// Stand-in for the host's modeler config: the extensions (handlers, providers) configured for a
// graphic, and which graphic has which config.
package oracle.modeler.config;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ModelerConfig {

    private static final Map<IlvGraphic, ModelerConfig> _configs =
        new WeakHashMap<IlvGraphic, ModelerConfig>();

    private final Map<Class<?>, Object> _extensions = new HashMap<Class<?>, Object>();

    public void addExtension(Class<?> type, Object extension) {
        _extensions.put(type, extension);
    }

    /**
     * The extension added for type, or null.
     */
    public Object getExtension(Class<?> type) {
        return _extensions.get(type);
    }

    public static void setConfig(IlvGraphic g, ModelerConfig config) {
        synchronized (_configs) {
            _configs.put(g, config);
        }
    }

    /**
     * The config set for g, or null.
     */
    public static ModelerConfig getConfig(IlvGraphic g) {
        synchronized (_configs) {
            return _configs.get(g);
        }
    }

    /**
     * g itself if it has a config, else the nearest enclosing bag that is a graphic with a config,
     * else null.
     */
    public static IlvGraphic getNearestConfigGraphic(IlvGraphic g) {
        if (getConfig(g) != null) {
            return g;
        }
        IlvGraphicBag bag = g.getGraphicBag();
        while (bag != null) {
            if (bag instanceof IlvGraphic && getConfig((IlvGraphic)bag) != null) {
                return (IlvGraphic)bag;
            }
            bag = bag.getGraphicBag();
        }
        return null;
    }
}

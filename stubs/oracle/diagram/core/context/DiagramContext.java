// Stand-in for the host's diagram context: a diagram's view and the plugins installed on it.
package oracle.diagram.core.context;

import ilog.views.IlvManagerView;

import java.util.ArrayList;
import java.util.List;

public class DiagramContext {

    private final IlvManagerView _managerView;
    private final List<Object> _plugins = new ArrayList<Object>();

    public DiagramContext(IlvManagerView managerView) {
        _managerView = managerView;
    }

    public void addPlugin(Object plugin) {
        _plugins.add(plugin);
    }

    /**
     * The first plugin added that is an instance of type, or null.
     */
    public Object getPlugin(Class<?> type) {
        for (Object plugin : _plugins) {
            if (type.isInstance(plugin)) {
                return plugin;
            }
        }
        return null;
    }

    public IlvManagerView getManagerView() {
        return _managerView;
    }
}

// Stand-in for the host's modeler context: the extensions (managers, facility...) of one diagram
// and its IDE context.
package oracle.modeler.config;

import ilog.views.IlvManager;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.ide.Context;

public class ModelerContext {

    private static final Map<IlvManager, ModelerContext> _contexts =
        new WeakHashMap<IlvManager, ModelerContext>();

    private final Context _ideContext;
    private final Map<Class<?>, Object> _extensions = new HashMap<Class<?>, Object>();

    /**
     * Makes the context of diagram, which getContext(diagram) then answers.
     */
    public ModelerContext(IlvManager diagram, Context ideContext) {
        _ideContext = ideContext;
        synchronized (_contexts) {
            _contexts.put(diagram, this);
        }
    }

    /**
     * The context made for diagram, or null.
     */
    public static ModelerContext getContext(IlvManager diagram) {
        synchronized (_contexts) {
            return _contexts.get(diagram);
        }
    }

    public <T> void addExtension(Class<T> type, T extension) {
        _extensions.put(type, extension);
    }

    /**
     * The extension added for type, or null.
     */
    public <T> T getExtension(Class<T> type) {
        return type.cast(_extensions.get(type));
    }

    public Context getIdeContext() {
        return _ideContext;
    }
}

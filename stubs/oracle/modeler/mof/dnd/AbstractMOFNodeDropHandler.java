// Stand-in for the host's drop handler for MOF nodes: the base of the handler that creates shapes
// for model elements dropped on a diagram. It keeps the root config it is made with.
package oracle.modeler.mof.dnd;

import oracle.diagram.framework.dragdrop.handler.SelectionPreference;
import oracle.ide.Context;
import oracle.ide.model.TechId;
import oracle.modeler.config.ModelerConfig;

public abstract class AbstractMOFNodeDropHandler {

    private final ModelerConfig _rootConfig;

    public AbstractMOFNodeDropHandler(ModelerConfig rootConfig) {
        _rootConfig = rootConfig;
    }

    public ModelerConfig getRootConfig() {
        return _rootConfig;
    }

    /**
     * Whether this handler takes the dragged object.
     */
    public abstract boolean interested(Object object);

    public abstract TechId[] getFilterTechIds();

    public abstract String getName();

    public abstract String getDescription();

    public abstract SelectionPreference getSelectionPreference(Context context);
}

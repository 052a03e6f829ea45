/*
 * Registers a drop sub-handler on the diagram's modular drop handler for IDE context transfers,
 * alongside what ModelerComponent installs. The sub-handler accepts a dragged MOFNode only when
 * none of its root facility objects, resolved against the current project, is a Collaboration. It
 * limits itself to the UML technology, takes its display name and description from the modeler
 * resource bundle, and asks for tech-scoped selection.
 */
package oracle.uml.v2.modeler.config;

import java.util.ResourceBundle;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.dragdrop.DiagramDropPlugin;
import oracle.diagram.framework.dragdrop.handler.ModularDropHandler;
import oracle.diagram.framework.dragdrop.handler.SelectionPreference;
import oracle.ide.Context;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.config.ModelerComponent;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mof.dnd.AbstractMOFNodeDropHandler;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.ide.addin.MOFNode;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.Collaboration;

public class MOFModelerComponent extends ModelerComponent {

    /**
     * Holds the handler's display name and description text; loaded once when the class
     * initializes.
     */
    protected static final ResourceBundle RB =
        BundleLoader.getBundle("oracle.uml.v2.modeler.res.ModelerResources");
    
    public MOFModelerComponent() {
        super();
    }
    
    @Override
    public void install(final DiagramContext context) {
        final DiagramDropPlugin dp = (DiagramDropPlugin) context.getPlugin(DiagramDropPlugin.class);
        // The sub-handler attaches to the handler that serves TransferableContext.contextFlavor
        // drops on this diagram.
        final ModularDropHandler mdh = (ModularDropHandler) dp.getDropHandler(TransferableContext.contextFlavor);
        ModelerConfig rootConfig = getRootConfig();

        final AbstractMOFNodeDropHandler handler = new AbstractMOFNodeDropHandler(rootConfig) {

            @Override
            public boolean interested(final Object object) {
                // Anything that is not a MOFNode, or any failure while inspecting one, yields
                // false.
                if (object instanceof MOFNode) {
                    try {
                        // Root facility objects are resolved per project, so the project is taken
                        // from the modeler context of this diagram's manager.
                        final ModelerContext modelerContext = ModelerContext.getContext(context.getManagerView().getManager());
                        final Context ideContext = modelerContext.getIdeContext();
                        final MOFNode mofNode = (MOFNode)object;
                        final FacilityObject[] rootFOs = mofNode.getRootFacilityObjects(ideContext.getProject());
                        // One Collaboration among the roots rejects the whole node; an empty root
                        // array leaves the node accepted.
                        for (FacilityObject fo: rootFOs) {
                            //Don't allow drag and drop of collaboration model items
                            final DynamicClass dClass = (DynamicClass) fo.get(MOFObject.META_CLASS);
                            if (dClass.isTypeOf(Collaboration.ELEMENT$)) {
                                return false;
                            }
                        }
                        return true;
                    } catch (Throwable t) {
                        FeedbackManager.reportException(t);
                    }
                }
                return false;
            }

            @Override
            public TechId[] getFilterTechIds() {
                final TechnologyRegistry techRegistry = TechnologyRegistry.getInstance();
                // Restricts the handler to the technology registered under the id "UML".
                final TechId techId = techRegistry.getTechId("UML");
                return new TechId[]{techId};
            }

            @Override
            public String getName() {
                return RB.getString("MOFModelerDropHandler.name");
            }

            @Override
            public String getDescription() {
                return RB.getString("MOFModelerDropHandler.description");
            }

            @Override
            public SelectionPreference getSelectionPreference(final Context context) {
                return SelectionPreference.TECH_SCOPE;
            }
        };
        // The sub-handler is registered before delegating to the superclass install.
        mdh.registerSubHandler(handler);
        super.install(context);
    }
}

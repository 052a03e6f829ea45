// Stand-in for the host's semantic delete handler: deletes the model elements behind selected
// graphics. Here it only answers whether there is something to delete.
package oracle.modeler.controller.delete;

import oracle.modeler.config.GraphicGrouper;

public class DefaultSemanticDeleteHandler {

    /**
     * True when the grouper's main selection for this handler is not empty.
     */
    public boolean canSemanticDelete(GraphicGrouper grouper) {
        return !grouper.getExtensionGraphics(this, GraphicGrouper.GroupType.MAIN_SELECTION)
                .isEmpty();
    }
}

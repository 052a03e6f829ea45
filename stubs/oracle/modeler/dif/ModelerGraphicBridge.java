// Stand-in for the host's bridge between the model and the diagram graphics: the kinds of the
// events it sends, and the removal of graphics from their managers.
package oracle.modeler.dif;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;

import java.util.Collection;

import oracle.modeler.mediation.MediationEventKind;

public class ModelerGraphicBridge {

    public static final MediationEventKind DIAGRAM_ADD = new MediationEventKind("DIAGRAM_ADD");
    public static final MediationEventKind GRAPHIC_PARENT_CHANGE =
        new MediationEventKind("GRAPHIC_PARENT_CHANGE");

    /**
     * Takes each graphic out of the manager holding it.
     */
    public void removeGraphics(Collection<IlvGraphic> graphics) {
        for (IlvGraphic g : graphics) {
            IlvGraphicBag bag = g.getGraphicBag();
            if (bag instanceof IlvManager) {
                ((IlvManager)bag).removeObject(g);
            }
        }
    }
}

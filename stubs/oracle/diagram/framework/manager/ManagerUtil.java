// Stand-in for the host's manager utilities: finds the diagram (outermost manager) of a graphic.
package oracle.diagram.framework.manager;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;

public final class ManagerUtil {

    private ManagerUtil() {
    }

    /**
     * The outermost manager reached through getGraphicBag from g; g itself if it is a manager held
     * by none, null if no manager is reached.
     */
    public static IlvManager getTopManager(IlvGraphic g) {
        IlvManager top = g instanceof IlvManager ? (IlvManager)g : null;
        IlvGraphicBag bag = g.getGraphicBag();
        while (bag != null) {
            if (bag instanceof IlvManager) {
                top = (IlvManager)bag;
            }
            bag = bag.getGraphicBag();
        }
        return top;
    }
}

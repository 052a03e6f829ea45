// Stand-in for the host's graphic grouper: sorts selected graphics by the handler that serves
// them. Here every handler is given the whole main selection.
package oracle.modeler.config;

import ilog.views.IlvGraphic;

import java.util.Collection;

public class GraphicGrouper {

    public enum GroupType {
        MAIN_SELECTION
    }

    private final Collection<IlvGraphic> _mainSelection;

    public GraphicGrouper(Collection<IlvGraphic> mainSelection) {
        _mainSelection = mainSelection;
    }

    public Collection<IlvGraphic> getExtensionGraphics(Object handler, GroupType type) {
        return _mainSelection;
    }
}

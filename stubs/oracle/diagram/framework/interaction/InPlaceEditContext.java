// Stand-in for the host's in-place edit context: the graphic an in-place edit belongs to.
package oracle.diagram.framework.interaction;

import ilog.views.IlvGraphic;

public class InPlaceEditContext {

    private final IlvGraphic _mainObject;

    public InPlaceEditContext(IlvGraphic mainObject) {
        _mainObject = mainObject;
    }

    public IlvGraphic getMainObject() {
        return _mainObject;
    }
}

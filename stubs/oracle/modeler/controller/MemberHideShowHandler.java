// Stand-in for the host's hide/show handler: which members the user hid on which shape.
package oracle.modeler.controller;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.modeler.ref.ElementReference;

public class MemberHideShowHandler {

    private final Map<IlvGraphic, List<ElementReference>> _hidden =
        new HashMap<IlvGraphic, List<ElementReference>>();

    public void hide(IlvGraphic shape, ElementReference member) {
        List<ElementReference> members = _hidden.get(shape);
        if (members == null) {
            members = new ArrayList<ElementReference>();
            _hidden.put(shape, members);
        }
        members.add(member);
    }

    /**
     * The members hidden on shape; empty if none.
     */
    public Collection<ElementReference> getHiddenShapes(IlvGraphic shape) {
        List<ElementReference> members = _hidden.get(shape);
        return members != null ? members : new ArrayList<ElementReference>();
    }
}

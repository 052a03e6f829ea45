// Stand-in for the host's element reference manager: which element a graphic (a shape or a row
// of a compartment) shows.
package oracle.modeler.ref;

import ilog.views.IlvGraphic;

import java.util.Map;
import java.util.WeakHashMap;

public class ElementReferenceManager {

    private static final Map<Object, ElementReference> _references =
        new WeakHashMap<Object, ElementReference>();

    public static ElementReference getElementReference(IlvGraphic graphic) {
        synchronized (_references) {
            return _references.get(graphic);
        }
    }

    public void setElementReference(ElementReference reference, Object graphic) {
        synchronized (_references) {
            _references.put(graphic, reference);
        }
    }
}

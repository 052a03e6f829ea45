// Stand-in for the host's element reference: names one model element. Two references to one
// element are equal.
package oracle.modeler.ref;

import oracle.ide.Context;

public class ElementReference {

    private final Object _element;

    ElementReference(Object element) {
        _element = element;
    }

    public Object get(Context context) {
        return _element;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ElementReference && ((ElementReference)o)._element == _element;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(_element);
    }

    @Override
    public String toString() {
        return "ref to " + _element;
    }
}

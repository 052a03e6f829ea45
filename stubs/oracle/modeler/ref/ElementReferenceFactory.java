// Stand-in for the host's element reference factory: makes the reference of an element.
package oracle.modeler.ref;

public class ElementReferenceFactory {

    public ElementReference createFromElement(Object element) {
        return new ElementReference(element);
    }
}

// Stand-in for the host's signature helper: turns an element into the text a shape shows and
// applies edited text back to the element.
package oracle.modeler.shape.edit;

public interface SignatureHelper {

    String getSignature(Object element);

    /**
     * Applies signature to element; true if it changed anything.
     */
    boolean updateSignature(Object element, String signature) throws SyntaxException;
}

// Stand-in for the host's syntax exception: edited signature text that cannot be parsed.
package oracle.modeler.shape.edit;

public class SyntaxException extends Exception {

    public SyntaxException(String message) {
        super(message);
    }
}

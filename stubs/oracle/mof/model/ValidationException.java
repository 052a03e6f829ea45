// Stand-in for the host's model repository: what a commit reports for an invalid model. The
// stand-in validates nothing, so it is never thrown here.
package oracle.mof.model;

public class ValidationException extends Exception {

    public ValidationException(String message) {
        super(message);
    }
}

// Stand-in for the host's validation utilities: prints the validation failure it is shown, as
// there is no window here.
package oracle.modeler.mof.util;

import java.awt.Frame;

import oracle.mof.model.ValidationException;

public final class ValidationUtil {

    private ValidationUtil() {
    }

    public static void showValidationException(Frame parent, ValidationException e) {
        System.err.println("Validation failed: " + e.getMessage());
    }
}

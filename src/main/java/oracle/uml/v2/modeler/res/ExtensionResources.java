/*
 * Maps three keys to the extension's display name, owner and description. The public constants
 * hold the same key strings, so callers can look entries up without retyping the keys.
 */
package oracle.uml.v2.modeler.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the extension's name, owner and description.
 */
public class ExtensionResources extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
      {"EXTENSION_NAME", "UML2 Modeler Common Classes"},
      {"EXTENSION_OWNER", "Oracle"},
      {"EXTENSION_DESCRIPTION", "Common module of the UML2 modeler"},
    };

    public static final String EXTENSION_NAME = "EXTENSION_NAME";
    public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
    public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}

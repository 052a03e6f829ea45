package oracle.uml.v2.modeler.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle for {@link oracle.uml.v2.modeler.config.MOFModelerComponent}: the name and the
 * description of its drop handler.
 */
public class ModelerResources extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
      {"MOFModelerDropHandler.name", "UML Elements"},
      {"MOFModelerDropHandler.description", "Creates UML shapes from the UML elements dropped on the diagram"},
    };

    public static final String MOFMODELERDROPHANDLER_NAME = "MOFModelerDropHandler.name";
    public static final String MOFMODELERDROPHANDLER_DESCRIPTION = "MOFModelerDropHandler.description";
}

package oracle.uml.v2.clazz.res;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the signature helpers of oracle.uml.v2.modeler.edit: the messages of their
 * syntax errors and the text shown for a missing type.
 */
public class ModelerResource extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
      {"AttributeSyntaxError.text", "Invalid attribute. Expected: [visibility] [/]name : type [multiplicity]"},
      {"OperationSyntaxError.text", "Invalid operation. Expected: [visibility] name(parameter : type, ...) : type"},
      {"InnerSyntaxError.text", "Invalid classifier. Expected: [visibility] [class|interface] name"},
      {"NoTypeForReference.text", "<no type>"},
    };
}

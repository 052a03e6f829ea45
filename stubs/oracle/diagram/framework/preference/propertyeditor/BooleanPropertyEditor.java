// Stand-in for the host's property editor for Boolean preferences; only its class is named here.
package oracle.diagram.framework.preference.propertyeditor;

public class BooleanPropertyEditor {
}

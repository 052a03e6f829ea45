// Stand-in for the host's UML diagram preferences: the definitions of the preferences that the
// attribute and operation compartments read. There is no bundle for their names here.
package oracle.modeler.uml.preference;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceUtil;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.framework.preference.propertyeditor.BooleanPropertyEditor;

public class UMLPreferences {

    private static final String ALL_VISIBILITIES = "PUBLIC PROTECTED PACKAGE PRIVATE";

    public static final PreferenceDefinition SHOW_ATTRIBUTE_STATIC = bool("showAttributeStatic");
    public static final PreferenceDefinition SHOW_ATTRIBUTE_TYPE = bool("showAttributeType");
    public static final PreferenceDefinition SHOW_ATTRIBUTE_VISIBILITY =
        bool("showAttributeVisibility");
    public static final PreferenceDefinition SORT_ATTRIBUTES_ALPHA = bool("sortAttributesAlpha");
    public static final PreferenceDefinition ATTRIBUTE_VISIBILITY_FILTER =
        define("attributeVisibilityFilter", null, ALL_VISIBILITIES, String.class);
    public static final PreferenceDefinition ATTRIBUTE_EXCLUDE_FILTER =
        define("attributeExcludeFilter", null, "", String.class);

    public static final PreferenceDefinition SHOW_OPERATION_STATIC = bool("showOperationStatic");
    public static final PreferenceDefinition SHOW_OPERATION_TYPE = bool("showOperationType");
    public static final PreferenceDefinition SHOW_OPERATION_VISIBILITY =
        bool("showOperationVisibility");
    /** 0 shows parameter names and types, 1 types only, 2 or more no parameters. */
    public static final PreferenceDefinition SHOW_PARAMETERS =
        define("showParameters", null, Integer.valueOf(0), Integer.class);
    public static final PreferenceDefinition SORT_OPERATIONS_ALPHA = bool("sortOperationsAlpha");
    public static final PreferenceDefinition OPERATION_VISIBILITY_FILTER =
        define("operationVisibilityFilter", null, ALL_VISIBILITIES, String.class);
    public static final PreferenceDefinition OPERATION_EXCLUDE_FILTER =
        define("operationExcludeFilter", null, "", String.class);

    private static PreferenceDefinition bool(String id) {
        return define(id, BooleanPropertyEditor.class, Boolean.TRUE, Boolean.class);
    }

    private static PreferenceDefinition define(String id, Class<?> editorClass,
            Object defaultValue, Class<?> valueClass) {
        return PreferenceUtil.createPreferenceDefinition(id, null, id,
                Preferences.DISPLAY_OPTIONS_GROUP, editorClass, defaultValue, valueClass);
    }
}

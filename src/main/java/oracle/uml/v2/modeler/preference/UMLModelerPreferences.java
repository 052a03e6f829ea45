package oracle.uml.v2.modeler.preference;

import java.util.ResourceBundle;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.PreferenceUtil;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.framework.preference.propertyeditor.BooleanPropertyEditor;
import oracle.javatools.util.BundleLoader;
import oracle.modeler.uml.preference.UMLPreferences;

/**
 * Supports various user preferences for UML model diagrams.
 */
public class UMLModelerPreferences extends UMLPreferences {
  /**
   * Resource bundle for Preference property names.
   */
  public static final ResourceBundle MODELER_RESOURCES =
    BundleLoader.getBundle("oracle.uml.v2.modeler.res.PreferenceResources");

    /**
     * Preference setting to show navigation arrows for associations end points.
     */
   public static final PreferenceDefinition MODELER_SHOW_NAVICON_WHEN_BOTH =
    PreferenceUtil.createPreferenceDefinition("showNavIconWhenBothEnds",
                                                   MODELER_RESOURCES,
                                                   "showNavIconWhenBothEnds",
                                                   Preferences.DISPLAY_OPTIONS_GROUP,
                                                   BooleanPropertyEditor.class,
                                                   Boolean.FALSE,
                                                   Boolean.class);

    /**
     * Preference setting to show X when an end point is non-navigable
     */
   public static final PreferenceDefinition MODELER_SHOW_NON_NAVIGABLE =
    PreferenceUtil.createPreferenceDefinition("showNonNavigable",
                                                   MODELER_RESOURCES,
                                                   "showNonNavigable",
                                                   Preferences.DISPLAY_OPTIONS_GROUP,
                                                   BooleanPropertyEditor.class,
                                                   Boolean.FALSE,
                                                   Boolean.class);


    /**
     * Preference setting to show Attributes in classifiers which are ends of Associations
     */
   public static final PreferenceDefinition MODELER_SHOW_CLASSIFIER_OWNED_ENDS =
    PreferenceUtil.createPreferenceDefinition("showClassifierOwnedEnds",
                                                   MODELER_RESOURCES,
                                                   "showClassifierOwnedEnds",
                                                   Preferences.DISPLAY_OPTIONS_GROUP,
                                                   BooleanPropertyEditor.class,
                                                   Boolean.FALSE,
                                                   Boolean.class);

}

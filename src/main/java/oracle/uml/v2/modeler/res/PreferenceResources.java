/*
 * Base bundle holding the display text for the three boolean display preferences, plus static
 * helpers that look up strings in one shared bundle instance. getBundle loads and caches the
 * bundle on first call, and get, res and format all go through it, so the default locale at that
 * first call holds for every later lookup. Each preference id has a name, description and help id,
 * then a Pref-suffixed text and mnemonic.
 */
package oracle.uml.v2.modeler.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Resource bundle for {@link oracle.uml.v2.modeler.preference.UMLModelerPreferences} class
 */
public class PreferenceResources extends ListResourceBundle {

    /**
     * Null until the first getBundle call, then reused for every lookup.
     */
    private static ResourceBundle instance;

    /**
     * Uses ResourceBundle.getBundle, so a Japanese default locale yields PreferenceResources_ja
     * with this bundle as its parent.
     */
    public static final ResourceBundle getBundle() {
      if (instance == null) {
        instance = ResourceBundle.getBundle("oracle.uml.v2.modeler.res.PreferenceResources");
      }
      return instance;
    }

    /**
     * Throws MissingResourceException when the key is in neither the located bundle nor its
     * parents.
     */
    public static String get(String key) {
      return getBundle().getString(key);
    }

    /**
     * Returns exactly what get returns for the same key.
     */
    public static String res(String key) {
      return get(key);
    }

    /**
     * Fills {0}, {1} in the looked-up pattern, e.g. "{0} ends" with 2 gives "2 ends";
     * MessageFormat treats a single quote as quoting, so X's comes back as Xs.
     */
    public static String format(String key, Object ... arguments) {
      return MessageFormat.format(get(key), arguments);
    }

    public PreferenceResources() {
        super();
    }

    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each mnemonic is a letter of its Pref text: b from Bidirectional, n from Non-Navigable, c
     * from Classifier.
     */
    static final Object[][] contents = {
      {"showNavIconWhenBothEnds.name.text", "Show Bidirectional Arrows"},
      {"showNavIconWhenBothEnds.description.text", "Show the Navigation arrows when both ends of the associations are navigable"},
      {"showNavIconWhenBothEnds.helpId", ""},

      {"showNavIconWhenBothEndsPref.text", "Show Bidirectional Arrows"},
      {"showNavIconWhenBothEndsPref.mnemonic", "b"},

      {"showNonNavigable.name.text", "Show Non-Navigable X's"},
      {"showNonNavigable.description.text", "Show the X glyph when an end is non-navigable"},
      {"showNonNavigable.helpId", ""},

      {"showNonNavigablePref.text", "Show Non-Navigable X's"},
      {"showNonNavigablePref.mnemonic", "n"},

      {"showClassifierOwnedEnds.name.text", "Show Classifier Owned Ends"},
      {"showClassifierOwnedEnds.description.text", "Show the Attributes which are ends of Associations"},
      {"showClassifierOwnedEnds.helpId", ""},

      {"showClassifierOwnedEndsPref.text", "Show Classifier Owned Ends"},
      {"showClassifierOwnedEndsPref.mnemonic", "c"},
    };

    /**
     * These equal the literal keys in contents, which does not use them, so renaming a key means
     * editing both.
     */
    public static final String SHOWNAVICONWHENBOTHENDS_NAME_TEXT = "showNavIconWhenBothEnds.name.text";
    public static final String SHOWNAVICONWHENBOTHENDS_DESCRIPTION_TEXT = "showNavIconWhenBothEnds.description.text";
    public static final String SHOWNAVICONWHENBOTHENDS_HELPID = "showNavIconWhenBothEnds.helpId";

    public static final String SHOWNAVICONWHENBOTHENDSPREF_TEXT = "showNavIconWhenBothEndsPref.text";
    public static final String SHOWNAVICONWHENBOTHENDSPREF_MNEMONIC = "showNavIconWhenBothEndsPref.mnemonic";

    public static final String SHOWNONNAVIGABLE_NAME_TEXT = "showNonNavigable.name.text";
    public static final String SHOWNONNAVIGABLE_DESCRIPTION_TEXT = "showNonNavigable.description.text";
    public static final String SHOWNONNAVIGABLE_HELPID = "showNonNavigable.helpId";

    public static final String SHOWNONNAVIGABLEPREF_TEXT = "showNonNavigablePref.text";
    public static final String SHOWNONNAVIGABLEPREF_MNEMONIC = "showNonNavigablePref.mnemonic";

    public static final String SHOWCLASSIFIEROWNEDENDS_NAME_TEXT = "showClassifierOwnedEnds.name.text";
    public static final String SHOWCLASSIFIEROWNEDENDS_DESCRIPTION_TEXT = "showClassifierOwnedEnds.description.text";
    public static final String SHOWCLASSIFIEROWNEDENDS_HELPID = "showClassifierOwnedEnds.helpId";

    public static final String SHOWCLASSIFIEROWNEDENDSPREF_TEXT = "showClassifierOwnedEndsPref.text";
    public static final String SHOWCLASSIFIEROWNEDENDSPREF_MNEMONIC = "showClassifierOwnedEndsPref.mnemonic";

}

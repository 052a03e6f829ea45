/*
 * Checks the modeler's resource bundles and preference definitions. Each localized string is
 * fetched by base name, locale and key through one helper, with English and Japanese expectations
 * side by side. The key sets of the English and Japanese bundle classes are compared,
 * PreferenceResources is tried through its static lookups, and three UMLModelerPreferences
 * definitions are checked field by field.
 */
package oracle.uml.v2.modeler.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.diagram.framework.preference.Preferences;
import oracle.diagram.framework.preference.propertyeditor.BooleanPropertyEditor;
import oracle.uml.v2.modeler.preference.UMLModelerPreferences;

import org.junit.Test;

public class ResourcesTest {

    private static final String RES = "oracle.uml.v2.modeler.res.";

    /**
     * getBundle searches the requested locale, then the JVM default locale, then the base bundle,
     * and getString also searches parent bundles, so a key absent from a Japanese bundle resolves
     * to the base text.
     */
    private static String text(String bundle, Locale locale, String key) {
        return ResourceBundle.getBundle(bundle, locale).getString(key);
    }

    @Test
    public void bundlesResolveInEnglishAndJapanese() {
        assertEquals("UML2 Modeler Common Classes", text(RES + "ExtensionResources", Locale.ENGLISH, ExtensionResources.EXTENSION_NAME));
        assertEquals("UML2\u30e2\u30c7\u30e9\u30fc\u5171\u901a\u30af\u30e9\u30b9",
            text(RES + "ExtensionResources", Locale.JAPANESE, ExtensionResources.EXTENSION_NAME));
        assertEquals("UML Elements", text(RES + "ModelerResources", Locale.ENGLISH, ModelerResources.MOFMODELERDROPHANDLER_NAME));
        assertEquals("UML\u8981\u7d20", text(RES + "ModelerResources", Locale.JAPANESE, ModelerResources.MOFMODELERDROPHANDLER_NAME));
        assertEquals("Show Non-Navigable X's", text(RES + "PreferenceResources", Locale.ENGLISH, "showNonNavigable.name.text"));
        assertEquals("\u30ca\u30d3\u30b2\u30fc\u30c8\u4e0d\u53ef\u306eX\u306e\u8868\u793a",
            text(RES + "PreferenceResources", Locale.JAPANESE, "showNonNavigable.name.text"));
        // Bundles made with new have no parent, so keySet holds only each class's own keys; equal
        // sets mean neither language has a key the other lacks.
        assertEquals(new ExtensionResources().keySet(), new ExtensionResources_ja().keySet());
        assertEquals(new ModelerResources().keySet(), new ModelerResources_ja().keySet());
        assertEquals(new PreferenceResources().keySet(), new PreferenceResources_ja().keySet());
        // A bundle without Japanese entries falls back to its English text.
        assertEquals("<no type>", text("oracle.uml.v2.clazz.res.ModelerResource", Locale.JAPANESE, "NoTypeForReference.text"));
        // Only non-emptiness is checked for these messages, so their wording can change without
        // breaking the test.
        for (String key : new String[] { "AttributeSyntaxError.text", "OperationSyntaxError.text", "InnerSyntaxError.text" }) {
            assertNotEquals("", text("oracle.uml.v2.clazz.res.ModelerResource", Locale.ENGLISH, key));
        }
    }

    @Test
    public void preferenceResourcesLookups() {
        assertEquals("Show Classifier Owned Ends", PreferenceResources.get(PreferenceResources.SHOWCLASSIFIEROWNEDENDS_NAME_TEXT));
        assertEquals("c", PreferenceResources.res(PreferenceResources.SHOWCLASSIFIEROWNEDENDSPREF_MNEMONIC));
        // The expected result equals the plain name, so the argument "x" does not appear in the
        // formatted text.
        assertEquals("Show Classifier Owned Ends", PreferenceResources.format(PreferenceResources.SHOWCLASSIFIEROWNEDENDSPREF_TEXT, "x"));
        // An unknown key must throw MissingResourceException carrying the requested key; returning
        // normally reaches fail().
        try {
            PreferenceResources.get("missing.key");
            fail();
        } catch (MissingResourceException e) {
            assertEquals("missing.key", e.getKey());
        }
    }

    @Test
    public void modelerPreferenceDefinitions() {
        String[] keys = { "showNavIconWhenBothEnds", "showNonNavigable", "showClassifierOwnedEnds" };
        PreferenceDefinition[] defs = { UMLModelerPreferences.MODELER_SHOW_NAVICON_WHEN_BOTH,
            UMLModelerPreferences.MODELER_SHOW_NON_NAVIGABLE, UMLModelerPreferences.MODELER_SHOW_CLASSIFIER_OWNED_ENDS };
        // keys and defs are parallel arrays, so index i pairs each key with its definition and
        // both must keep the same order and length.
        for (int i = 0; i < keys.length; i++) {
            assertEquals(RES + "PreferenceResources", defs[i].getBundle().getBaseBundleName());
            assertEquals(keys[i], defs[i].getKey());
            assertSame(Preferences.DISPLAY_OPTIONS_GROUP, defs[i].getGroup());
            assertSame(BooleanPropertyEditor.class, defs[i].getEditorClass());
            assertEquals(Boolean.FALSE, defs[i].getDefaultValue());
            // A Japanese text equal to the English one would mean the lookup fell back to the base
            // bundle, so each name and description must be translated.
            for (String suffix : new String[] { ".name.text", ".description.text" }) {
                assertNotEquals(text(RES + "PreferenceResources", Locale.ENGLISH, keys[i] + suffix),
                    text(RES + "PreferenceResources", Locale.JAPANESE, keys[i] + suffix));
            }
        }
    }
}

/*
 * Japanese-locale counterpart of PreferenceResources, holding the same fifteen keys with
 * translated name, description and option text. It extends ListResourceBundle rather than
 * PreferenceResources, so when ResourceBundle.getBundle loads it, any key left out here falls back
 * to the base bundle set as its parent.
 */
package oracle.uml.v2.modeler.res;

import java.util.ListResourceBundle;

/**
 * Japanese resources for PreferenceResources
 * @see oracle.uml.v2.modeler.res.PreferenceResources
 */
public class PreferenceResources_ja extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array; ListResourceBundle reads it into its own lookup table
        // on first access.
        return contents;
    }

    /**
     * Keys must match those in PreferenceResources exactly, or the base bundle's English text is
     * shown instead. The mnemonics keep the same Latin letters b, n and c as the base bundle,
     * though none appears in the Japanese labels.
     */
    static final Object[][] contents = {
        {"showNavIconWhenBothEnds.name.text", "双方向矢印の表示"},
        {"showNavIconWhenBothEnds.description.text", "アソシエーションの両端がナビゲート可能な場合にナビゲーション矢印を表示します"},
        {"showNavIconWhenBothEnds.helpId", ""},

        {"showNavIconWhenBothEndsPref.text", "双方向矢印の表示"},
        {"showNavIconWhenBothEndsPref.mnemonic", "b"},

      {"showNonNavigable.name.text", "ナビゲート不可のXの表示"},
      {"showNonNavigable.description.text", "端がナビゲート不可の場合にXの字形を表示します"},
      {"showNonNavigable.helpId", ""},

      {"showNonNavigablePref.text", "ナビゲート不可のXの表示"},
      {"showNonNavigablePref.mnemonic", "n"},

        {"showClassifierOwnedEnds.name.text", "分類子所有端の表示"},
        {"showClassifierOwnedEnds.description.text", "アソシエーションの端である属性を表示します"},
        {"showClassifierOwnedEnds.helpId", ""},

        {"showClassifierOwnedEndsPref.text", "分類子所有端の表示"},
        {"showClassifierOwnedEndsPref.mnemonic", "c"},

    };

    /**
     * Same key strings as the PreferenceResources constants; contents uses literals, so a key
     * change must be made in this array, in these constants and in the base bundle.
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

package oracle.uml.v2.modeler.res;

/**
 * English resources for PreferenceResources
 * @see oracle.uml.v2.modeler.res.PreferenceResources
 */
public class PreferenceResources_en extends PreferenceResources {

    /**
     * Adds no entries, so every lookup returns the PreferenceResources text.
     */
    public PreferenceResources_en() {
        super();
    }
}

// Stand-in for the host's preference utilities: makes preference definitions.
package oracle.diagram.framework.preference;

import java.util.ResourceBundle;

public final class PreferenceUtil {

    private PreferenceUtil() {
    }

    public static PreferenceDefinition createPreferenceDefinition(String id, ResourceBundle bundle,
            String key, Object group, Class<?> editorClass, Object defaultValue,
            Class<?> valueClass) {
        return new PreferenceDefinition(id, bundle, key, group, editorClass, defaultValue,
                valueClass);
    }
}

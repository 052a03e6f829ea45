// Stand-in for the host's preference store: the values of the preferences set for a diagram.
package oracle.diagram.framework.preference;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStore {

    private final Map<PreferenceDefinition, Object> _values =
        new HashMap<PreferenceDefinition, Object>();

    public void setPreferenceValue(PreferenceDefinition definition, Object value) {
        _values.put(definition, value);
    }

    /**
     * The value set for definition, or null; the definition's default is not used.
     */
    public Object getPreferenceValue(PreferenceDefinition definition) {
        return _values.get(definition);
    }
}

// Stand-in for the host's preference definition: describes one diagram preference. It holds the
// bundle, key, group, editor and default it was made with.
package oracle.diagram.framework.preference;

import java.util.ResourceBundle;

public class PreferenceDefinition {

    private final ResourceBundle _bundle;
    private final String _key;
    private final Object _group;
    private final Class<?> _editorClass;
    private final Object _defaultValue;

    PreferenceDefinition(String id, ResourceBundle bundle, String key, Object group,
            Class<?> editorClass, Object defaultValue, Class<?> valueClass) {
        _bundle = bundle;
        _key = key;
        _group = group;
        _editorClass = editorClass;
        _defaultValue = defaultValue;
    }

    public ResourceBundle getBundle() {
        return _bundle;
    }

    public String getKey() {
        return _key;
    }

    public Object getGroup() {
        return _group;
    }

    public Class<?> getEditorClass() {
        return _editorClass;
    }

    public Object getDefaultValue() {
        return _defaultValue;
    }
}

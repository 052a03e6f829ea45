// Stand-in for the host's preferences provider: the preference store of a graphic. Here every
// graphic gets the one store it was made with.
package oracle.modeler.preference;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.preference.PreferenceStore;

public class PreferencesProvider {

    private final PreferenceStore _store;

    public PreferencesProvider(PreferenceStore store) {
        _store = store;
    }

    public PreferenceStore getPreferenceStore(IlvGraphic graphic) {
        return _store;
    }
}

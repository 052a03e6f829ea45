// Stand-in for the host's preference constants: the kinds of the events sent when diagram
// preferences change or such a change is undone.
package oracle.modeler.preference;

import oracle.modeler.mediation.MediationEventKind;

public final class PreferenceConstants {

    public static final MediationEventKind PREFERENCE_CHANGE =
        new MediationEventKind("PREFERENCE_CHANGE");
    public static final MediationEventKind PREFERENCE_UNDO =
        new MediationEventKind("PREFERENCE_UNDO");

    private PreferenceConstants() {
    }
}

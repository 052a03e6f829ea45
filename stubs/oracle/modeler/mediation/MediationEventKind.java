// Stand-in for the host's mediation event kind: names a kind of event sent to mediators.
package oracle.modeler.mediation;

public class MediationEventKind {

    private final String _name;

    public MediationEventKind(String name) {
        _name = name;
    }

    @Override
    public String toString() {
        return _name;
    }
}

// Stand-in for the host's mediation event: what a mediator is asked to update a graphic for, and
// whether it arrived through registered interest.
package oracle.modeler.mediation;

public class MediationEvent {

    private final MediationEventKind _kind;
    private final boolean _interested;

    public MediationEvent(MediationEventKind kind, boolean interested) {
        _kind = kind;
        _interested = interested;
    }

    public MediationEventKind getKind() {
        return _kind;
    }

    public boolean isInterested() {
        return _interested;
    }
}

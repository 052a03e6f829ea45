// Stand-in for the host's mediation manager: it records the interests registered with it, queues
// the runnables and keeps the events handed to it, for the host's part to run or deliver.
package oracle.modeler.mediation;

import ilog.views.IlvGraphic;

import java.util.ArrayList;
import java.util.List;

import oracle.modeler.ref.ElementReference;

public class MediationManager {

    /** The kind of interest in semantic (model) changes. */
    public static final String SEMANTIC_UPDATE = "SEMANTIC_UPDATE";

    /**
     * One registered interest: graphic, showing owner, wants updates when target changes.
     */
    public static class Interest {

        private final IlvGraphic _graphic;
        private final ElementReference _owner;
        private final ElementReference _target;

        Interest(IlvGraphic graphic, ElementReference owner, ElementReference target) {
            _graphic = graphic;
            _owner = owner;
            _target = target;
        }

        public IlvGraphic getGraphic() {
            return _graphic;
        }

        public ElementReference getOwner() {
            return _owner;
        }

        public ElementReference getTarget() {
            return _target;
        }
    }

    public class InterestMap {

        public void registerInterest(IlvGraphic graphic, ElementReference owner,
                ElementReference target) {
            _interests.add(new Interest(graphic, owner, target));
        }
    }

    private final List<Interest> _interests = new ArrayList<Interest>();
    private final InterestMap _interestMap = new InterestMap();
    private final List<Runnable> _queued = new ArrayList<Runnable>();
    private final List<MediationEvent> _postedEvents = new ArrayList<MediationEvent>();

    public InterestMap getInterestMap(String kind) {
        return _interestMap;
    }

    /**
     * The interests registered so far, in order.
     */
    public List<Interest> getInterests() {
        return _interests;
    }

    public void invokeLater(Runnable runnable) {
        _queued.add(runnable);
    }

    /**
     * Runs the runnables queued so far, in order, and clears the queue.
     */
    public void runQueued() {
        List<Runnable> queued = new ArrayList<Runnable>(_queued);
        _queued.clear();
        for (Runnable r : queued) {
            r.run();
        }
    }

    public void post(MediationEvent event) {
        _postedEvents.add(event);
    }

    public List<MediationEvent> getPostedEvents() {
        return _postedEvents;
    }
}

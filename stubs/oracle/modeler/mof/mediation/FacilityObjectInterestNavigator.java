// Stand-in for the host's interest navigator: the property paths along which a mediator wants to
// hear of changes to related elements. It follows no path; it records the elements registered.
package oracle.modeler.mof.mediation;

import java.util.ArrayList;
import java.util.List;

import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationEventKind;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.model.FacilityObject;

public class FacilityObjectInterestNavigator {

    private final List<FacilityObject> _registered = new ArrayList<FacilityObject>();

    /**
     * Adds a step along property and returns the navigator for the next step.
     */
    public FacilityObjectInterestNavigator add(boolean option1, CMOFProperty property,
            boolean option2) {
        return new FacilityObjectInterestNavigator();
    }

    public void register(FacilityObject fo, ModelerContext context, String interestKind,
            MediationEventKind[] kinds) {
        _registered.add(fo);
    }

    /**
     * The elements registered so far, in order.
     */
    public List<FacilityObject> getRegistered() {
        return _registered;
    }
}

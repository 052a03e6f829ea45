// Stand-in for the host's model-graphic mediator: the base of the mediators that update a graphic
// from its model element. Its hooks do nothing; the helpers record what they are given.
package oracle.modeler.uml.config;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.ref.ElementReference;

public class MGMediator {

    private ElementReference[] _verifiedShapeList;
    private MediationEventKind[] _hierarchyInterest;

    public MGMediator(ModelerConfig config) {
    }

    protected void updateGraphic(ModelerContext context, MediationEvent event, IlvGraphic graphic,
            Object element) throws Exception {
    }

    /**
     * Records the references of the shapes the grapher should hold; creates no shape.
     */
    protected void verifyInternalShapeList(ModelerContext context, IlvGrapher grapher,
            ElementReference[] refs) {
        _verifiedShapeList = refs;
    }

    /**
     * Records the kinds the graphic should hear of from the manager's hierarchy.
     */
    protected void registerHierarchyInterest(ModelerContext context, IlvGraphic graphic,
            IlvManager manager, MediationEventKind[] kinds) {
        _hierarchyInterest = kinds;
    }

    /**
     * The last shape list given to verifyInternalShapeList, or null.
     */
    public ElementReference[] getVerifiedShapeList() {
        return _verifiedShapeList;
    }

    /**
     * The last kinds given to registerHierarchyInterest, or null.
     */
    public MediationEventKind[] getHierarchyInterest() {
        return _hierarchyInterest;
    }
}

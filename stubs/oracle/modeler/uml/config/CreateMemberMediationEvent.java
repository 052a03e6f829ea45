// Stand-in for the host's create-member event: tells a classifier's mediator that a member was
// created in one of its compartments (a list shape).
package oracle.modeler.uml.config;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.manager.ManagerUtil;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationEventKind;
import oracle.modeler.mediation.MediationManager;

public class CreateMemberMediationEvent extends MediationEvent {

    public static final MediationEventKind CREATE_MEMBER = new MediationEventKind("CREATE_MEMBER");

    private final String _listShapeId;

    public CreateMemberMediationEvent(String listShapeId) {
        super(CREATE_MEMBER, false);
        _listShapeId = listShapeId;
    }

    public String getListShapeId() {
        return _listShapeId;
    }

    /**
     * Hands a new event to the mediation manager of the graphic's diagram, which keeps it.
     */
    public static void postCreateMemberEvent(IlvGraphic graphic, String listId) {
        ModelerContext context = ModelerContext.getContext(ManagerUtil.getTopManager(graphic));
        context.getExtension(MediationManager.class).post(new CreateMemberMediationEvent(listId));
    }
}

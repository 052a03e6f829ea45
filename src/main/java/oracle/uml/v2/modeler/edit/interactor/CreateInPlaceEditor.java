/*
 * Edits a facility object in place and can post a create-member event for a fixed list on the
 * classifier shape being edited.
 */
package oracle.uml.v2.modeler.edit.interactor;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.modeler.mof.edit.interactor.FacilityObjectInPlaceEditor;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.uml.config.CreateMemberMediationEvent;
import oracle.modeler.uml.graphic.ClassifierComponentShape;

public class CreateInPlaceEditor extends FacilityObjectInPlaceEditor {

    /**
     * List id passed to the create-member event. When it is null, no event is posted.
     */
    private final String _listId;

    public CreateInPlaceEditor(EditInteractor editInteractor, InPlaceEditContext initialContext, boolean autoReinvoke,
            Object editObject, SignatureHelper sigHelper, String listId) {
        super(editInteractor, initialContext, autoReinvoke, editObject, sigHelper);
        _listId = listId;
    }

    /**
     * The labelObject argument is ignored. An event is posted only when the context's main object
     * is a ClassifierComponentShape and a list id was supplied.
     */
    protected void adjustClassifierShape(IlvGraphic labelObject) {
        InPlaceEditContext context = getContext();
        IlvGraphic mainObject = context.getMainObject();
        if (mainObject instanceof ClassifierComponentShape && _listId != null) {
            CreateMemberMediationEvent.postCreateMemberEvent(mainObject, _listId);
        }
    }

}

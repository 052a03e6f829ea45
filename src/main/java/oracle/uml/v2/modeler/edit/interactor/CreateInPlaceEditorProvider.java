/*
 * Builds a CreateInPlaceEditor for each edit and passes it this provider's signature helper,
 * auto-reinvoke flag and list id.
 */
package oracle.uml.v2.modeler.edit.interactor;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.mof.edit.interactor.FacilityObjectInPlaceEditorProvider;
import oracle.modeler.shape.edit.SignatureHelper;

public class CreateInPlaceEditorProvider extends FacilityObjectInPlaceEditorProvider {

    private final String _listId;

    public CreateInPlaceEditorProvider(SignatureHelper sigHelper, boolean autoReinvoke, String listId) {
        super(sigHelper, autoReinvoke);
        _listId = listId;
    }

    /**
     * Called by the base provider for each edit. The list id is fixed at construction, so every
     * editor made here posts to the same list.
     */
    protected InPlaceEditor createEditor(EditInteractor editInteractor, InPlaceEditContext initialContext,
            Object editObject) {
        return new CreateInPlaceEditor(editInteractor, initialContext, isAutoReinvoke(), editObject,
                getSignatureHelper(), _listId);
    }
}

// Stand-in for the host's provider of in-place editors for model elements: it holds the signature
// helper and flag it is made with and makes a plain editor in its createEditor hook.
package oracle.modeler.mof.edit.interactor;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.shape.edit.SignatureHelper;

public class FacilityObjectInPlaceEditorProvider {

    private final SignatureHelper _signatureHelper;
    private final boolean _autoReinvoke;

    public FacilityObjectInPlaceEditorProvider(SignatureHelper signatureHelper,
            boolean autoReinvoke) {
        _signatureHelper = signatureHelper;
        _autoReinvoke = autoReinvoke;
    }

    public boolean isAutoReinvoke() {
        return _autoReinvoke;
    }

    public SignatureHelper getSignatureHelper() {
        return _signatureHelper;
    }

    protected InPlaceEditor createEditor(EditInteractor editInteractor,
            InPlaceEditContext context, Object editObject) {
        return new FacilityObjectInPlaceEditor(editInteractor, context, _autoReinvoke, editObject,
                _signatureHelper);
    }
}

// Stand-in for the host's in-place editor of a model element: it holds what it is made with; its
// adjustClassifierShape hook does nothing here.
package oracle.modeler.mof.edit.interactor;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.interaction.EditInteractor;
import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.diagram.framework.interaction.InPlaceEditor;
import oracle.modeler.shape.edit.SignatureHelper;

public class FacilityObjectInPlaceEditor extends InPlaceEditor {

    private final InPlaceEditContext _context;
    private final boolean _autoReinvoke;
    private final SignatureHelper _signatureHelper;

    public FacilityObjectInPlaceEditor(EditInteractor editInteractor, InPlaceEditContext context,
            boolean autoReinvoke, Object editObject, SignatureHelper signatureHelper) {
        _context = context;
        _autoReinvoke = autoReinvoke;
        _signatureHelper = signatureHelper;
    }

    public InPlaceEditContext getContext() {
        return _context;
    }

    public boolean isAutoReinvoke() {
        return _autoReinvoke;
    }

    public SignatureHelper getSignatureHelper() {
        return _signatureHelper;
    }

    /**
     * Hook for adjusting the classifier shape around the edited label.
     */
    protected void adjustClassifierShape(IlvGraphic labelObject) {
    }
}

// Stand-in for the host's UML metamodel: the metaclass Generalization, a generalization.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

public interface Generalization {

    ClassConstant ELEMENT$ = new ClassConstant("Generalization");

    /**
     * No opposite here, unlike UML, where specific owns it through Classifier::generalization.
     */
    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> SPECIFIC =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "specific",
            null, 0);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> GENERAL =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "general",
            null, 0);
}

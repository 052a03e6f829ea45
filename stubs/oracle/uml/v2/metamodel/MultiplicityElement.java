// Stand-in for the host's UML metamodel: the metaclass MultiplicityElement, an element with a multiplicity.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

/**
 * Both values are declared untyped in this stub, whereas UML types each as a ValueSpecification.
 */
public interface MultiplicityElement {

    ClassConstant ELEMENT$ = new ClassConstant("MultiplicityElement");

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> LOWER_VALUE =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "lowerValue",
            null, PropertyConstant.COMPOSITE);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> UPPER_VALUE =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "upperValue",
            null, PropertyConstant.COMPOSITE);
}

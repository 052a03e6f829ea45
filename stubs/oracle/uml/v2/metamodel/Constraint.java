// Stand-in for the host's UML metamodel: the metaclass Constraint, a constraint.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

public interface Constraint extends PackageableElement {

    /**
     * Unlike UML's Constraint, no specification or context property is defined here.
     */
    ClassConstant ELEMENT$ = new ClassConstant("Constraint", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> CONSTRAINED_ELEMENT =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "constrainedElement",
            null, PropertyConstant.MANY);
}

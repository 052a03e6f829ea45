// Stand-in for the host's UML metamodel: the metaclass Operation, an operation.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

/**
 * Declares the Operation metaclass under NamedElement: composite MANY ownedParameter,
 * single-valued class (UMLClass.OWNED_OPERATION names it as its opposite), and Boolean isStatic
 * and isAbstract.
 */
public interface Operation extends NamedElement {

    ClassConstant ELEMENT$ = new ClassConstant("Operation", NamedElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> OWNED_PARAMETER =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "ownedParameter",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> CLASS =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "class",
            null, 0);

    PropertyConstant<Boolean, Boolean, Boolean> IS_STATIC =
        new PropertyConstant<Boolean, Boolean, Boolean>(ELEMENT$, "isStatic",
            Boolean.class, 0);

    PropertyConstant<Boolean, Boolean, Boolean> IS_ABSTRACT =
        new PropertyConstant<Boolean, Boolean, Boolean>(ELEMENT$, "isAbstract",
            Boolean.class, 0);
}

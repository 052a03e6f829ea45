// Stand-in for the host's UML metamodel: the metaclass Property, an attribute or association end.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

/**
 * Declares Property under NamedElement and MultiplicityElement: type typed by PackageableElement,
 * Boolean isDerived and isStatic, and a single association reference.
 */
public interface Property extends NamedElement, MultiplicityElement {

    ClassConstant ELEMENT$ = new ClassConstant("Property", NamedElement.ELEMENT$, MultiplicityElement.ELEMENT$);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> TYPE =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "type",
            PackageableElement.ELEMENT$, 0);

    PropertyConstant<Boolean, Boolean, Boolean> IS_DERIVED =
        new PropertyConstant<Boolean, Boolean, Boolean>(ELEMENT$, "isDerived",
            Boolean.class, 0);

    PropertyConstant<Boolean, Boolean, Boolean> IS_STATIC =
        new PropertyConstant<Boolean, Boolean, Boolean>(ELEMENT$, "isStatic",
            Boolean.class, 0);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> ASSOCIATION =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "association",
            null, 0);
}

// Stand-in for the host's UML metamodel: the metaclass Parameter, a parameter of an operation.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

/**
 * Declares Parameter under both NamedElement and MultiplicityElement, with a type typed by
 * PackageableElement and a String direction.
 */
public interface Parameter extends NamedElement, MultiplicityElement {

    ClassConstant ELEMENT$ = new ClassConstant("Parameter", NamedElement.ELEMENT$, MultiplicityElement.ELEMENT$);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> TYPE =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "type",
            PackageableElement.ELEMENT$, 0);

    PropertyConstant<String, String, String> DIRECTION =
        new PropertyConstant<String, String, String>(ELEMENT$, "direction",
            String.class, 0);
}

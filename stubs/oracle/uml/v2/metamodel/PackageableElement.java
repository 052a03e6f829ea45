// Stand-in for the host's UML metamodel: the metaclass PackageableElement, an element a package can hold.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

public interface PackageableElement extends NamedElement {

    ClassConstant ELEMENT$ = new ClassConstant("PackageableElement", NamedElement.ELEMENT$);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> OWNING_PACKAGE =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "owningPackage",
            null, 0);
}

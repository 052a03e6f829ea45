// Stand-in for the host's UML metamodel: the metaclass Dependency, a dependency.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

public interface Dependency extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("Dependency", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> SUPPLIER =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "supplier",
            null, PropertyConstant.MANY);

    /**
     * No opposite here, unlike UML, where NamedElement::clientDependency is this end's opposite.
     */
    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> CLIENT =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "client",
            null, PropertyConstant.MANY);
}

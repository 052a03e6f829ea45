// Stand-in for the host's UML metamodel: the metaclass Interface, an interface.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

/**
 * In this stub Interface extends PackageableElement directly, whereas UML makes it a Classifier;
 * its three composite lists are untyped here, where UML types them.
 */
public interface Interface extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("Interface", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> OWNED_ATTRIBUTE =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "ownedAttribute",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> OWNED_OPERATION =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "ownedOperation",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> NESTED_CLASSIFIER =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "nestedClassifier",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE);
}

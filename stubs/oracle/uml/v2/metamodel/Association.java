// Stand-in for the host's UML metamodel: the metaclass Association, an association.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

public interface Association extends PackageableElement {

    /**
     * Unlike the UML metamodel, where Association is a Classifier and a Relationship, this skips
     * both.
     */
    ClassConstant ELEMENT$ = new ClassConstant("Association", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> MEMBER_END =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "memberEnd",
            null, PropertyConstant.MANY).oppositeOf(Property.ASSOCIATION);
}

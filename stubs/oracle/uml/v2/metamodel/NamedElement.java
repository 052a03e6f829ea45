// Stand-in for the host's UML metamodel: the metaclass NamedElement, a named model element; its owner is derived: the container.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

/**
 * Visibility is plain text in this stub, whereas UML makes it the VisibilityKind enumeration;
 * owner here just answers the container.
 */
public interface NamedElement {

    ClassConstant ELEMENT$ = new ClassConstant("NamedElement");

    PropertyConstant<String, String, String> NAME =
        new PropertyConstant<String, String, String>(ELEMENT$, "name",
            String.class, 0);

    PropertyConstant<String, String, String> VISIBILITY =
        new PropertyConstant<String, String, String>(ELEMENT$, "visibility",
            String.class, 0);

    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> OWNER =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(ELEMENT$, "owner", null,
            PropertyConstant.DERIVED | PropertyConstant.READ_ONLY).derivedFrom(MOFObject.CONTAINER);
}

// Stand-in for the host's model repository: the reflective read-only properties every object
// answers. They are no class's attributes.
package oracle.mof.metamodel;

import java.net.URI;

import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;

public interface MOFObject {

    /** The object's metaclass. */
    PropertyConstant<DynamicClass, DynamicClass, DynamicClass> META_CLASS =
        new PropertyConstant<DynamicClass, DynamicClass, DynamicClass>(null, "metaClass", null,
            PropertyConstant.DERIVED | PropertyConstant.READ_ONLY);

    /** The object holding this one through a composite property, or null. */
    PropertyConstant<FacilityObject, TransactionObject, FacilityObject> CONTAINER =
        new PropertyConstant<FacilityObject, TransactionObject, FacilityObject>(null, "container", null,
            PropertyConstant.DERIVED | PropertyConstant.READ_ONLY);

    /** A unique URI of the object. */
    PropertyConstant<URI, URI, URI> UUID =
        new PropertyConstant<URI, URI, URI>(null, "uuid", URI.class,
            PropertyConstant.DERIVED | PropertyConstant.READ_ONLY);
}

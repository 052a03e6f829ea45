package oracle.uml.v2.modeler;

import java.util.List;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;

/**
 * The host's part of the tests: a model in the repository stand-in with root data types String,
 * int and void, and a package shop holding class Customer.
 */
public class Scene {

    public final Facility facility = new Facility();
    public final Transaction tx = facility.startTransaction();
    public final TransactionObject string = add(null, null, DataType.ELEMENT$, "String");
    public final TransactionObject intType = add(null, null, DataType.ELEMENT$, "int");
    public final TransactionObject voidType = add(null, null, DataType.ELEMENT$, "void");
    public final TransactionObject shop = add(null, null, UMLPackage.ELEMENT$, "shop");
    public final TransactionObject customer = add(shop, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, "Customer");

    /**
     * Creates an element of the metaclass, named name unless null, held by owner's list property
     * unless owner is null.
     */
    public TransactionObject add(TransactionObject owner, CMOFProperty list, ClassConstant metaClass, String name) {
        TransactionObject o = tx.createInstance(metaClass);
        if (name != null) {
            o.set(NamedElement.NAME, name);
        }
        if (owner != null) {
            list(owner, list).add(o);
        }
        return o;
    }

    /**
     * An attribute of Customer of the given type.
     */
    public TransactionObject attribute(String name, FacilityObject type) {
        TransactionObject a = add(customer, UMLClass.OWNED_ATTRIBUTE, Property.ELEMENT$, name);
        a.set(Property.TYPE, type);
        return a;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(FacilityObject o, CMOFProperty p) {
        return (List<Object>)o.get(p);
    }
}

/*
 * Looks up the metamodel property that holds a UML metaclass's nested classifiers, attributes or
 * operations, using tables filled once in the static block. It also picks the property an owner
 * uses to contain classifiers. The table lookups match only the exact metaclass constants put in
 * and return null for any other key. getClassifierOwningProperty instead tests the dynamic class
 * with isTypeOf.
 */
package oracle.uml.v2.modeler.model.util;

import java.util.HashMap;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.Activity;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.Enumeration;
import oracle.uml.v2.metamodel.Interface;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;

public final class ClassToPropertyUtil
{

    /**
     * Only classes and interfaces are given a nested-classifier property.
     */
    private static HashMap<ClassConstant, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?>> _nestedMapping = new HashMap<ClassConstant, PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?>>();
    private static HashMap<ClassConstant, PropertyConstant> _attributeMapping;
    private static HashMap<ClassConstant, PropertyConstant> _operationMapping;

    static
    {
        _nestedMapping.put(UMLClass.ELEMENT$, UMLClass.NESTED_CLASSIFIER);
        _nestedMapping.put(Interface.ELEMENT$, Interface.NESTED_CLASSIFIER);

        // Attributes and operations are mapped for the same five metaclasses: class, interface,
        // data type, enumeration and activity.
        _attributeMapping = new HashMap<ClassConstant, PropertyConstant>();
        _attributeMapping.put(UMLClass.ELEMENT$, UMLClass.OWNED_ATTRIBUTE);
        _attributeMapping.put(Interface.ELEMENT$, Interface.OWNED_ATTRIBUTE);
        _attributeMapping.put(DataType.ELEMENT$, DataType.OWNED_ATTRIBUTE);
        _attributeMapping.put(Enumeration.ELEMENT$, Enumeration.OWNED_ATTRIBUTE);
        _attributeMapping.put(Activity.ELEMENT$, Activity.OWNED_ATTRIBUTE);

        _operationMapping = new HashMap<ClassConstant, PropertyConstant>();
        _operationMapping.put(UMLClass.ELEMENT$, UMLClass.OWNED_OPERATION);
        _operationMapping.put(Interface.ELEMENT$, Interface.OWNED_OPERATION);
        _operationMapping.put(DataType.ELEMENT$, DataType.OWNED_OPERATION);
        _operationMapping.put(Enumeration.ELEMENT$, Enumeration.OWNED_OPERATION);
        _operationMapping.put(Activity.ELEMENT$, Activity.OWNED_OPERATION);
    }

    private ClassToPropertyUtil()
    {
        // Utility Class, Cannot be instantiated
    }

    /**
     * Returns null for a metaclass missing from the table, such as a package, so callers must
     * check the result.
     */
    public static PropertyConstant getAttributeProperty(ClassConstant qClass)
    {
        return _attributeMapping.get(qClass);
    }

    public static PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> getNestedClassifierProperty(ClassConstant qClass)
    {
        return _nestedMapping.get(qClass);
    }

    public static PropertyConstant getOperationProperty(ClassConstant qClass)
    {
        return _operationMapping.get(qClass);
    }

    /**
     * Tests package first, then class, then interface, and returns null when none applies, so
     * callers need a null check before using the result as the owning list.
     */
    public static PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, ?> getClassifierOwningProperty(DynamicClass dynClass)
    {
        if (dynClass.isTypeOf(UMLPackage.ELEMENT$))
            return UMLPackage.PACKAGED_ELEMENT;
        if (dynClass.isTypeOf(UMLClass.ELEMENT$))
            return UMLClass.NESTED_CLASSIFIER;
        if (dynClass.isTypeOf(Interface.ELEMENT$))
            return Interface.NESTED_CLASSIFIER;

        return null;
    }

}

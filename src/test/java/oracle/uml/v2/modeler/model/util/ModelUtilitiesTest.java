/*
 * Tests model utilities. DeepCopyProcess copies an element with everything it owns and returns the
 * copies in a fixed order; ClassToPropertyUtil maps metaclasses to their containment properties;
 * SearchByPropertyValue and SearchContainingProperty find elements by a value or by owner;
 * ValueSpecTextBuilder renders value specifications. The literal helper creates an unowned
 * instance with one property set, used for literals and expressions.
 */
package oracle.uml.v2.modeler.model.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.Activity;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.Enumeration;
import oracle.uml.v2.metamodel.Expression;
import oracle.uml.v2.metamodel.Generalization;
import oracle.uml.v2.metamodel.Interface;
import oracle.uml.v2.metamodel.LiteralBoolean;
import oracle.uml.v2.metamodel.LiteralInteger;
import oracle.uml.v2.metamodel.LiteralString;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.OpaqueExpression;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Parameter;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class ModelUtilitiesTest {

    private final Scene _s = new Scene();

    private TransactionObject literal(ClassConstant kind, CMOFProperty value, Object v) {
        // Null owner and property leave the instance unowned, so it is reached only through
        // whatever refers to it.
        TransactionObject o = _s.add(null, null, kind, null);
        o.set(value, v);
        return o;
    }

    @Test
    public void deepCopyKeepsOrderAndReferences() {
        String[] names = { "a", "b", "c", "d", "e", "f", "g", "h", "i" };
        // Each of nine attributes gets its own LiteralInteger lower value, making two copies per
        // attribute.
        for (String n : names) {
            _s.attribute(n, _s.intType).set(Property.LOWER_VALUE, literal(LiteralInteger.ELEMENT$, LiteralInteger.VALUE, "1"));
        }
        TransactionObject op = _s.add(_s.customer, UMLClass.OWNED_OPERATION, Operation.ELEMENT$, "op");
        TransactionObject p = _s.add(op, Operation.OWNED_PARAMETER, Parameter.ELEMENT$, "p");
        p.set(Parameter.TYPE, _s.customer);
        _s.add(op, Operation.OWNED_PARAMETER, Parameter.ELEMENT$, "q");
        // The copy list runs owner-first: class at 0, each attribute followed by its lower value
        // at 1 to 18, the operation at 19, parameters p and q at 20 and 21, for 22 in all.
        List<TransactionObject> copies = new DeepCopyProcess().copy(_s.customer, _s.tx);
        TransactionObject copy = copies.get(0);
        List<Object> attrs = Scene.list(copy, UMLClass.OWNED_ATTRIBUTE);
        FacilityObject opCopy = (FacilityObject)Scene.list(copy, UMLClass.OWNED_OPERATION).get(0);
        assertEquals(Arrays.asList(opCopy, "p", "q"), Arrays.asList(copies.get(19),
            copies.get(20).get(NamedElement.NAME), copies.get(21).get(NamedElement.NAME)));
        assertEquals(22, copies.size());
        assertNotSame(p, copies.get(20));
        // The parameter typed by Customer now points at the copied class, since Customer is inside
        // the copied tree.
        assertSame(copy, copies.get(20).get(Parameter.TYPE));
        for (int i = 0; i < names.length; i++) {
            FacilityObject a = (FacilityObject)attrs.get(i);
            FacilityObject src = (FacilityObject)Scene.list(_s.customer, UMLClass.OWNED_ATTRIBUTE).get(i);
            // Attribute i sits at 1 + 2i with its literal right after; for i = 8 that is indices
            // 17 and 18.
            assertEquals(Arrays.asList(a, a.get(Property.LOWER_VALUE)), copies.subList(1 + 2 * i, 3 + 2 * i));
            assertEquals(names[i], a.get(NamedElement.NAME));
            assertNotSame(src, a);
            // intType lies outside the copied tree, so the reference is kept as is.
            assertSame(_s.intType, a.get(Property.TYPE));
            // Owned literals are copied rather than shared with the source attribute.
            assertNotSame(src.get(Property.LOWER_VALUE), a.get(Property.LOWER_VALUE));
            assertEquals("1", ((FacilityObject)a.get(Property.LOWER_VALUE)).get(LiteralInteger.VALUE));
        }
        TransactionObject e = literal(Expression.ELEMENT$, Expression.SYMBOL, "+");
        TransactionObject o = literal(OpaqueExpression.ELEMENT$, OpaqueExpression.LANGUAGE, Arrays.asList("OCL"));
        o.set(OpaqueExpression.BODY, Arrays.asList("x"));
        e.set(Expression.OPERAND, Arrays.asList(literal(LiteralInteger.ELEMENT$, LiteralInteger.VALUE, "1"), o));
        // Copying an expression keeps its symbol, operand order and opaque body, so the copy
        // renders as the source would.
        assertEquals("+(1, {OCL} x)", new ValueSpecTextBuilder().getText(new DeepCopyProcess().copy(e, _s.tx).get(0)));
    }

    @Test
    public void classToProperty() {
        // Each of these five metaclasses names its attribute and operation properties
        // ownedAttribute and ownedOperation.
        for (ClassConstant k : new ClassConstant[] { UMLClass.ELEMENT$, Interface.ELEMENT$, DataType.ELEMENT$,
                                                     Enumeration.ELEMENT$, Activity.ELEMENT$ }) {
            assertTrue(k.hasAttribute(ClassToPropertyUtil.getAttributeProperty(k)));
            assertEquals("ownedAttribute", ClassToPropertyUtil.getAttributeProperty(k).getName());
            assertTrue(k.hasAttribute(ClassToPropertyUtil.getOperationProperty(k)));
            assertEquals("ownedOperation", ClassToPropertyUtil.getOperationProperty(k).getName());
        }
        assertSame(UMLClass.NESTED_CLASSIFIER, ClassToPropertyUtil.getNestedClassifierProperty(UMLClass.ELEMENT$));
        assertSame(Interface.NESTED_CLASSIFIER, ClassToPropertyUtil.getNestedClassifierProperty(Interface.ELEMENT$));
        // Package has no attribute or operation property, and DataType has no nested-classifier or
        // owning property.
        assertNull(ClassToPropertyUtil.getAttributeProperty(UMLPackage.ELEMENT$));
        assertNull(ClassToPropertyUtil.getOperationProperty(UMLPackage.ELEMENT$));
        assertNull(ClassToPropertyUtil.getNestedClassifierProperty(DataType.ELEMENT$));
        // A package owns classifiers through packagedElement, a class or interface through
        // nestedClassifier.
        assertSame(UMLPackage.PACKAGED_ELEMENT, ClassToPropertyUtil.getClassifierOwningProperty(UMLPackage.ELEMENT$));
        assertSame(UMLClass.NESTED_CLASSIFIER, ClassToPropertyUtil.getClassifierOwningProperty(UMLClass.ELEMENT$));
        assertSame(Interface.NESTED_CLASSIFIER, ClassToPropertyUtil.getClassifierOwningProperty(Interface.ELEMENT$));
        assertNull(ClassToPropertyUtil.getClassifierOwningProperty(DataType.ELEMENT$));
    }

    @Test
    public void searches() {
        TransactionObject x = _s.attribute("x", null);
        // The Generalization has no name, and a second attribute is also called x.
        List<FacilityObject> elements = Arrays.<FacilityObject>asList(_s.tx.createInstance(Generalization.ELEMENT$),
            _s.attribute("y", null), x, _s.attribute("x", null));
        SearchByPropertyValue<String> byName = new SearchByPropertyValue<String>(NamedElement.NAME);
        // The first match in list order is returned, so x wins over the later duplicate, and the
        // nameless Generalization causes no failure.
        assertSame(x, byName.search(_s.tx, elements, "x"));
        // A null list gives null instead of throwing.
        assertNull(byName.search(_s.tx, null, "x"));
        TransactionObject op = _s.add(_s.customer, UMLClass.OWNED_OPERATION, Operation.ELEMENT$, "op");
        SearchContainingProperty search = new SearchContainingProperty();
        // The result pairs the owner with the property holding the element, such as Customer and
        // ownedAttribute for x.
        assertSame(_s.customer, search.search(x).getContainingObject());
        assertSame(UMLClass.OWNED_ATTRIBUTE, search.search(x).getContainingProperty());
        assertSame(UMLClass.OWNED_OPERATION, search.search(op).getContainingProperty());
        assertSame(_s.shop, search.search(_s.customer).getContainingObject());
        assertSame(UMLPackage.PACKAGED_ELEMENT, search.search(_s.customer).getContainingProperty());
    }

    @Test
    public void valueSpecText() {
        ValueSpecTextBuilder b = new ValueSpecTextBuilder();
        // Literals render as their plain value, including "*" for an unlimited natural.
        assertEquals("5", b.getText(literal(LiteralInteger.ELEMENT$, LiteralInteger.VALUE, "5")));
        assertEquals("true", b.getText(literal(LiteralBoolean.ELEMENT$, LiteralBoolean.VALUE, Boolean.TRUE)));
        assertEquals("abc", b.getText(literal(LiteralString.ELEMENT$, LiteralString.VALUE, "abc")));
        assertEquals("*", b.getText(literal(LiteralUnlimitedNatural.ELEMENT$, LiteralUnlimitedNatural.VALUE, "*")));
        TransactionObject e = literal(Expression.ELEMENT$, Expression.SYMBOL, "+");
        e.set(Expression.OPERAND, Arrays.asList(literal(LiteralInteger.ELEMENT$, LiteralInteger.VALUE, "1"),
            literal(LiteralInteger.ELEMENT$, LiteralInteger.VALUE, "2")));
        // An expression renders its symbol, then its operands in parentheses, separated by a comma
        // and space.
        assertEquals("+(1, 2)", b.getText(e));
        TransactionObject o = literal(OpaqueExpression.ELEMENT$, OpaqueExpression.LANGUAGE, Arrays.asList("OCL"));
        o.set(OpaqueExpression.BODY, Arrays.asList("a>0"));
        // An opaque expression renders its language in braces, a space, then its body.
        assertEquals("{OCL} a>0", b.getText(o));
    }
}

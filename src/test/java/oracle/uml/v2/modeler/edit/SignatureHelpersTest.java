/*
 * Tests the signature helpers that turn one line of UML text into model changes and back, for
 * attributes, operations, nested classifiers, multiplicities, type references and owners. Names
 * resolve against the fresh Scene's root data types and package shop. Refused text is checked by
 * its SyntaxException message from the ModelerResource bundle. Ignored text is checked by a false
 * return with the element left as it was.
 */
package oracle.uml.v2.modeler.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.ResourceBundle;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.LiteralInteger;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Parameter;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class SignatureHelpersTest {

    private final Scene _s = new Scene();

    private static String text(String key) {
        // Loading the bundle by base name keeps the asserted messages tied to the bundle's entries
        // rather than to literals.
        return ResourceBundle.getBundle("oracle.uml.v2.clazz.res.ModelerResource").getString(key);
    }

    /**
     * Passes only when SyntaxException carries the bundle text for key. Any normal return, true or
     * false, fails with the signature as the message.
     */
    private static void assertRefused(SignatureHelper helper, Object o, String signature, String key) {
        try {
            helper.updateSignature(o, signature);
            fail(signature);
        } catch (SyntaxException e) {
            assertEquals(text(key), e.getMessage());
        }
    }

    private static Object bound(FacilityObject o, oracle.mof.cmof.CMOFProperty end) {
        return ((FacilityObject)o.get(end)).get(LiteralInteger.VALUE);
    }

    @Test
    public void attributeRoundTrip() throws Exception {
        AttributeSignatureHelper helper = new AttributeSignatureHelper();
        TransactionObject attr = _s.attribute("x", null);
        // In "+ /total : int [*]", "+" gives public, "/" sets isDerived, int resolves to the root
        // data type, and [*] gives lower "1" and upper "*". Printed back, the text is unchanged.
        assertTrue(helper.updateSignature(attr, "+ /total : int [*]"));
        assertEquals("public", attr.get(Property.VISIBILITY));
        assertEquals(Boolean.TRUE, attr.get(Property.IS_DERIVED));
        assertEquals("total", attr.get(Property.NAME));
        assertSame(_s.intType, attr.get(Property.TYPE));
        assertEquals("1", bound(attr, Property.LOWER_VALUE));
        assertEquals("*", ((FacilityObject)attr.get(Property.UPPER_VALUE)).get(LiteralUnlimitedNatural.VALUE));
        assertEquals("+ /total : int [*]", helper.getSignature(attr));
    }

    @Test
    public void attributeDefaultsEscapesAndErrors() throws Exception {
        AttributeSignatureHelper helper = new AttributeSignatureHelper();
        TransactionObject attr = _s.attribute("a:b", _s.string);
        // With no visibility set the attribute prints as "-", and the colon inside the name is
        // escaped. Parsing the printed text into another attribute restores "a:b", so the escape
        // round-trips.
        assertEquals("- a\\:b : String", helper.getSignature(attr));
        TransactionObject copy = _s.attribute("y", null);
        helper.updateSignature(copy, helper.getSignature(attr));
        assertEquals("a:b", copy.get(Property.NAME));
        assertEquals("- a\\:b : String", helper.getSignature(copy));
        assertEquals("  attr : String", helper.getDefaultSignature());
        assertFalse(helper.updateSignature(attr, "  "));
        assertRefused(helper, attr, "x : int [", "AttributeSyntaxError.text");
    }

    private TransactionObject operation() throws Exception {
        TransactionObject op = _s.add(_s.customer, UMLClass.OWNED_OPERATION, Operation.ELEMENT$, "op");
        // getTotal gets two parameters and a return type. The tests below read three owned
        // parameters, with the return parameter last.
        new OperationSignatureHelper().updateSignature(op, "+ getTotal(count : int, tags : String[*]) : int");
        return op;
    }

    @Test
    public void operationParsesParametersAndReturn() throws Exception {
        TransactionObject op = operation();
        List<Object> params = Scene.list(op, Operation.OWNED_PARAMETER);
        assertEquals(3, params.size());
        FacilityObject count = (FacilityObject)params.get(0);
        FacilityObject tags = (FacilityObject)params.get(1);
        FacilityObject ret = (FacilityObject)params.get(2);
        assertEquals("count", count.get(Parameter.NAME));
        assertSame(_s.intType, count.get(Parameter.TYPE));
        assertEquals("tags", tags.get(Parameter.NAME));
        assertSame(_s.string, tags.get(Parameter.TYPE));
        assertEquals("*", ((FacilityObject)tags.get(Parameter.UPPER_VALUE)).get(LiteralUnlimitedNatural.VALUE));
        assertFalse("return".equals(count.get(Parameter.DIRECTION)) || "return".equals(tags.get(Parameter.DIRECTION)));
        assertEquals("return", ret.get(Parameter.DIRECTION));
        assertSame(_s.intType, ret.get(Parameter.TYPE));
        assertEquals("public", op.get(Operation.VISIBILITY));
        assertEquals("+ getTotal(count:int, tags:String[*]) : int", new OperationSignatureHelper().getSignature(op));
    }

    @Test
    public void operationReusesParametersAndSetsVoidReturn() throws Exception {
        TransactionObject op = operation();
        List<Object> params = Scene.list(op, Operation.OWNED_PARAMETER);
        TransactionObject count = (TransactionObject)params.get(0);
        TransactionObject tags = (TransactionObject)params.get(1);
        TransactionObject ret = (TransactionObject)params.get(2);
        // Reparsing with one parameter reuses the first Parameter under its new name n and deletes
        // tags. The return parameter is kept, now typed void since no return type is given.
        assertTrue(new OperationSignatureHelper().updateSignature(op, "getTotal(n : int)"));
        assertEquals(2, params.size());
        assertSame(count, params.get(0));
        assertEquals("n", count.get(Parameter.NAME));
        assertTrue(tags.isDeleted());
        assertSame(ret, params.get(1));
        assertSame(_s.voidType, ret.get(Parameter.TYPE));
        // Text named after the owning class with no return type leaves only age: the return
        // parameter is deleted rather than set to void.
        assertTrue(new OperationSignatureHelper().updateSignature(op, "Customer (age : int)"));
        assertEquals("Customer", op.get(Operation.NAME));
        assertEquals(1, params.size());
        assertTrue(ret.isDeleted());
    }

    @Test
    public void operationFlagsAndErrors() throws Exception {
        TransactionObject op = operation();
        // With the first flag false, parameters collapse to "..."; adding the fourth false also
        // drops the return type. The second flag false drops parameter names, and the third false
        // drops visibility.
        assertEquals("+ getTotal(...) : int",
            new OperationSignatureHelper(false, true, true, true, true, false).getSignature(op));
        assertEquals("+ getTotal(...)",
            new OperationSignatureHelper(false, true, true, false, true, false).getSignature(op));
        assertEquals("+ getTotal(int, String[*]) : int",
            new OperationSignatureHelper(true, false, true, true, true, false).getSignature(op));
        assertEquals("getTotal(count:int, tags:String[*]) : int",
            new OperationSignatureHelper(true, true, false, true, true, false).getSignature(op));
        assertEquals("+ getTotal(count:int, tags:String[*])",
            new OperationSignatureHelper(true, true, true, false, true, false).getSignature(op));
        // Blank text and the empty brackets in int[] return false, while an unclosed parenthesis
        // throws. The final print shows the refused updates left the signature as before.
        assertFalse(new OperationSignatureHelper().updateSignature(op, " "));
        assertRefused(new OperationSignatureHelper(), op, "op(a : int", "OperationSyntaxError.text");
        assertFalse(new OperationSignatureHelper().updateSignature(op, "getTotal(a : int[], b : String)"));
        assertEquals("+ getTotal(count:int, tags:String[*]) : int", new OperationSignatureHelper().getSignature(op));
    }

    @Test
    public void classifierSignature() throws Exception {
        ClassifierSignatureHelper helper = new ClassifierSignatureHelper();
        TransactionObject inner = _s.add(_s.customer, UMLClass.NESTED_CLASSIFIER, UMLClass.ELEMENT$, "Inner");
        inner.set(NamedElement.VISIBILITY, "private");
        // Visibility prints as "-" for private and as "+" when none is set.
        assertEquals("- Class Inner", helper.getSignature(inner));
        assertEquals("+ Class Token", helper.getSignature(_s.add(_s.customer, UMLClass.NESTED_CLASSIFIER, UMLClass.ELEMENT$, "Token")));
        // "interface" sets no new kind here: the metaclass stays UMLClass while the visibility and
        // name change.
        assertTrue(helper.updateSignature(inner, "+ interface Api"));
        assertEquals("public", inner.get(NamedElement.VISIBILITY));
        assertEquals("Api", inner.get(NamedElement.NAME));
        assertSame(UMLClass.ELEMENT$, inner.get(MOFObject.META_CLASS));
        assertRefused(helper, inner, "two words", "InnerSyntaxError.text");
        assertFalse(helper.updateSignature(inner, ""));
        assertFalse(helper.updateSignature(null, "X"));
        assertEquals("", helper.getSignature(null));
    }

    @Test
    public void multiplicitySignature() {
        MultiplicitySignatureHelper helper = new MultiplicitySignatureHelper();
        TransactionObject attr = _s.attribute("a", null);
        // "0..*" prints as "*". A single "3" sets both bounds and prints once. Text that is not a
        // multiplicity returns false and leaves 3 in place.
        assertTrue(helper.updateSignature(attr, "0..*"));
        assertEquals("*", helper.getSignature(attr));
        assertTrue(helper.updateSignature(attr, "1..*"));
        assertEquals("1..*", helper.getSignature(attr));
        assertTrue(helper.updateSignature(attr, "3"));
        assertEquals("3", bound(attr, Property.LOWER_VALUE));
        assertEquals("3", ((FacilityObject)attr.get(Property.UPPER_VALUE)).get(LiteralUnlimitedNatural.VALUE));
        assertEquals("3", helper.getSignature(attr));
        assertFalse(helper.updateSignature(attr, "x"));
        assertEquals("3", helper.getSignature(attr));
    }

    @Test
    public void referenceSignature() {
        TransactionObject address = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, "Address");
        TransactionObject attr = _s.attribute("home", null);
        ReferenceSignatureHelper helper = new ReferenceSignatureHelper(Property.TYPE, true);
        // The path is walked from package shop to its member. Printing joins the path with dots
        // when the second flag is true, and gives the bare name when it is false.
        assertTrue(helper.updateSignature(attr, "shop::Address"));
        assertSame(address, attr.get(Property.TYPE));
        assertEquals("shop.Address", helper.getSignature(attr));
        assertEquals("Address", new ReferenceSignatureHelper(Property.TYPE, false).getSignature(attr));
        // An unknown path still returns true but keeps the old type. Empty text clears the type,
        // which prints as empty unless the third flag asks for the no-type text.
        assertTrue(helper.updateSignature(attr, "shop::Nowhere"));
        assertSame(address, attr.get(Property.TYPE));
        assertTrue(helper.updateSignature(attr, ""));
        assertNull(attr.get(Property.TYPE));
        assertEquals("", helper.getSignature(attr));
        assertEquals(text("NoTypeForReference.text"),
            new ReferenceSignatureHelper(Property.TYPE, true, true).getSignature(attr));
    }

    @Test
    public void hierarchySignatureMovesTheElement() {
        HierarchySignatureHelper helper = new HierarchySignatureHelper(NamedElement.OWNER, UMLPackage.PACKAGED_ELEMENT);
        assertEquals("shop", helper.getSignature(_s.customer));
        // Package billing does not exist yet, so it is created inside shop and Customer moves into
        // it, leaving shop's list. Empty text later removes the owner.
        assertTrue(helper.updateSignature(_s.customer, "shop::billing"));
        FacilityObject billing = (FacilityObject)_s.customer.get(NamedElement.OWNER);
        assertEquals("billing", billing.get(NamedElement.NAME));
        assertSame(_s.shop, billing.get(NamedElement.OWNER));
        assertFalse(Scene.list(_s.shop, UMLPackage.PACKAGED_ELEMENT).contains(_s.customer));
        assertEquals("shop.billing", helper.getSignature(_s.customer));
        assertTrue(helper.updateSignature(_s.customer, ""));
        assertNull(_s.customer.get(NamedElement.OWNER));
        assertFalse(Scene.list(billing, UMLPackage.PACKAGED_ELEMENT).contains(_s.customer));
    }
}

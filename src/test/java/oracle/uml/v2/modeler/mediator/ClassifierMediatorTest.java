/*
 * Drives ClassifierMediator.updateGraphic against a classifier shape showing Customer and checks
 * the rows it writes into the attributes, operations and nested compartments. Two mediators are
 * compared throughout: _names is built from compartment names and relies on its fetch overrides,
 * _specs from explicit compartment specs, one naming a compartment the shape lacks. The fixture
 * gives Customer three attributes, three operations parsed from signatures and three nested
 * classifiers, and the constructor adjusts their visibility, static and abstract flags. Tests then
 * change preferences in the shared Scene, hide members or send events, and read back row texts,
 * fonts, registered interests and labels.
 */
package oracle.uml.v2.modeler.mediator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static oracle.uml.v2.modeler.preference.UMLModelerPreferences.*;

import ilog.views.IlvGraphic;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.diagram.framework.preference.PreferenceDefinition;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.dif.Presentation;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationManager.Interest;
import oracle.modeler.preference.PreferenceConstants;
import oracle.modeler.preference.PreferencesProvider;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.shape.graphic.SingleLineText;
import oracle.modeler.uml.config.CreateMemberMediationEvent;
import oracle.modeler.uml.graphic.ClassifierComponentShape;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.Association;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;
import oracle.uml.v2.modeler.edit.OperationSignatureHelper;
import oracle.uml.v2.modeler.model.util.ClassToPropertyUtil;
import oracle.uml.v2.modeler.preference.UMLModelerPreferences;

import org.junit.Test;

public class ClassifierMediatorTest {

    /** The list the element's metaclass keeps: 0 attributes, 1 operations, 2 nested classifiers. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    static List<FacilityObject> fetch(FacilityObject o, int kind) {
        // The metaclass is read from the element so the property matches its kind; any kind other
        // than 0 or 1 selects nested classifiers.
        ClassConstant c = (ClassConstant)o.get(MOFObject.META_CLASS);
        PropertyConstant p = kind == 0 ? ClassToPropertyUtil.getAttributeProperty(c)
            : kind == 1 ? ClassToPropertyUtil.getOperationProperty(c) : ClassToPropertyUtil.getNestedClassifierProperty(c);
        return (List<FacilityObject>)o.get(p);
    }

    /** The calling extension's part: the lists through ClassToPropertyUtil, abstract by its own rule. */
    public static class Mediator extends ClassifierMediator {
        /**
         * Read by isAbstract; tests flip it to check that the name label turns italic and back.
         */
        boolean _abstract;

        public Mediator(ModelerConfig config) {
            super(config, new String[] { "attributes", "operations", "nested" });
        }

        Mediator(ModelerConfig config, MediatorCompartmentSpec[] specs) {
            super(config, specs);
        }

        @Override
        public void updateGraphic(ModelerContext c, MediationEvent e, IlvGraphic g, Object o) throws Exception {
            super.updateGraphic(c, e, g, o);
        }

        protected List<FacilityObject> fetchAttributes(FacilityObject o) { return fetch(o, 0); }
        protected List<FacilityObject> fetchOperations(FacilityObject o) { return fetch(o, 1); }
        protected List<FacilityObject> fetchNestedClassifiers(FacilityObject o) { return fetch(o, 2); }
        protected boolean isAbstract(FacilityObject o) { return _abstract; }
    }

    /**
     * A spec that fetches attributes through the same fetch helper the mediator uses, so both
     * mediators see identical lists.
     */
    static class Attributes extends AttributesCompartmentSpec {
        Attributes(String name) { super(name); }
        protected List<FacilityObject> fetchAttributes(FacilityObject o) { return fetch(o, 0); }
    }

    /**
     * Used as the trigger for most updates in these tests.
     */
    private static final MediationEvent CHANGE = new MediationEvent(PreferenceConstants.PREFERENCE_CHANGE, true);

    private final Scene _s = new Scene();
    private final ClassifierComponentShape _shape = _s.shape();
    private final TransactionObject _name = _s.attribute("name", _s.string);
    private final TransactionObject _zip = _s.attribute("Zip", _s.intType);
    private final TransactionObject _city = _s.attribute("city", _s.string);
    /**
     * updateSignature renames each operation from its signature, so the "op" passed to add never
     * shows in a row.
     */
    private final TransactionObject _getName = operation("+ getName() : String");
    private final TransactionObject _area = operation("area(w : int) : int");
    private final TransactionObject _calc = operation("- calc() : void");
    private final TransactionObject _inner = nested(UMLClass.ELEMENT$, "Inner");
    private final TransactionObject _link = nested(Association.ELEMENT$, "Link");
    private final TransactionObject _money = nested(DataType.ELEMENT$, "Money");
    private final Mediator _names = new Mediator(_s.config());
    /**
     * The "missing" spec names a compartment the shape has no object for; every update below
     * passes with it present.
     */
    private final Mediator _specs = new Mediator(_s.config(), new MediatorCompartmentSpec[] {
        new Attributes("attributes"), new Attributes("missing"),
        new OperationsCompartmentSpec("operations") {
            protected List<FacilityObject> fetchOperations(FacilityObject o) { return fetch(o, 1); }
        },
        new NestedClassifiersCompartmentSpec("nested") {
            protected List<FacilityObject> fetchNestedClassifiers(FacilityObject o) { return fetch(o, 2); }
        } });

    /**
     * Zip becomes private and static, city public, area abstract with no visibility; name, getName
     * and calc keep what the scene or signature gave them.
     */
    public ClassifierMediatorTest() {
        _zip.set(Property.VISIBILITY, "private");
        _zip.set(Property.IS_STATIC, Boolean.TRUE);
        _city.set(Property.VISIBILITY, "public");
        _area.set(Operation.VISIBILITY, null);
        _area.set(Operation.IS_ABSTRACT, Boolean.TRUE);
    }

    /**
     * The parse error is rethrown unchecked so this can run from field initializers, which cannot
     * throw checked exceptions here.
     */
    private TransactionObject operation(String signature) {
        TransactionObject op = _s.add(_s.customer, UMLClass.OWNED_OPERATION, Operation.ELEMENT$, "op");
        try {
            new OperationSignatureHelper().updateSignature(op, signature);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return op;
    }

    private TransactionObject nested(ClassConstant metaClass, String name) {
        TransactionObject c = _s.add(_s.customer, UMLClass.NESTED_CLASSIFIER, metaClass, name);
        c.set(Property.VISIBILITY, "public");
        return c;
    }

    private List<ListShapeMember> rows(String compartment) {
        return ((ListShape)_shape.getObject(compartment)).getRows();
    }

    private List<String> texts(String compartment) {
        List<String> texts = new ArrayList<String>();
        for (ListShapeMember row : rows(compartment)) {
            texts.add(row.getText());
        }
        return texts;
    }

    /** The style of each row: I italic, U underlined; every row keeps the compartment's colour. */
    private String styles(String compartment) {
        StringBuilder sb = new StringBuilder();
        for (ListShapeMember row : rows(compartment)) {
            assertEquals(Color.BLUE, row.getFontColor());
            Font f = row.getFont();
            // One letter group and a comma per row, so "U,,," means the first of three rows is
            // underlined and the rest plain.
            sb.append(f.isItalic() ? "I" : "").append(TextAttribute.UNDERLINE_ON.equals(f.getAttributes().get(TextAttribute.UNDERLINE)) ? "U" : "").append(',');
        }
        return sb.toString();
    }

    private void update(Mediator m, MediationEvent e) throws Exception {
        m.updateGraphic(_s.context, e, _shape, _s.customer);
    }

    /**
     * With default preferences rows sort by name in String order: Zip sorts before city because
     * uppercase Z precedes lowercase c, even though "+ city" would sort first as text. Static Zip
     * is underlined, abstract area italic, and area's missing visibility shows as "+".
     */
    private void assertDefaultRows(Mediator m) throws Exception {
        m._abstract = true;
        update(m, CHANGE);
        assertEquals(Arrays.asList("- Zip : int", "+ city : String", "- name : String"), texts("attributes"));
        assertEquals("U,,,", styles("attributes"));
        assertEquals(Arrays.asList("+ area(w:int) : int", "- calc() : void", "+ getName() : String"), texts("operations"));
        assertEquals("I,,,", styles("operations"));
        SingleLineText label = (SingleLineText)_shape.getObject("name");
        assertTrue(label.getFont().isItalic());
        m._abstract = false;
        update(m, CHANGE);
        assertEquals(Font.PLAIN, label.getFont().getStyle());
    }

    @Test
    public void compartmentNamesLoadRows() throws Exception {
        assertDefaultRows(_names);
        // Link is an association and gets no row here, while the class and the data type do.
        assertEquals(Arrays.asList("+ Class Inner", "+ DataType Money"), texts("nested"));
    }

    @Test
    public void specsLoadTheirCompartments() throws Exception {
        // end is a Customer attribute that is also a member end of Link; assertDefaultRows expects
        // only three attributes, so it stays out until the owned-ends preference is set.
        TransactionObject end = _s.attribute("end", _s.string);
        Scene.list(_link, Association.MEMBER_END).add(end);
        assertDefaultRows(_specs);
        // The spec-built nested compartment lists only Inner, leaving out Money as well as Link.
        assertEquals(Arrays.asList("+ Class Inner"), texts("nested"));
        prefs(MODELER_SHOW_CLASSIFIER_OWNED_ENDS, true);
        update(_specs, CHANGE);
        assertTrue(texts("attributes").contains("- end : String"));
    }

    @Test
    public void noPreferenceStoreShowsDefaults() throws Exception {
        ModelerConfig config = _s.config();
        // A provider with a null store must still yield the same default rows for both mediators.
        config.addExtension(PreferencesProvider.class, new PreferencesProvider(null));
        ModelerConfig.setConfig(_shape, config);
        assertDefaultRows(_names);
        assertDefaultRows(_specs);
    }

    /**
     * Takes definition and value pairs; an odd count would index past the end.
     */
    private void prefs(Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            _s.prefs.setPreferenceValue((PreferenceDefinition)pairs[i], pairs[i + 1]);
        }
    }

    @Test
    public void preferencesChangeRows() throws Exception {
        for (Mediator m : new Mediator[] { _names, _specs }) {
            // Unsorted rows keep creation order; Zip drops out because static members are hidden,
            // while "nam" and "get" remove nothing since neither covers a whole name.
            // SHOW_PARAMETERS 1 shows parameter types only.
            prefs(SORT_ATTRIBUTES_ALPHA, false, SORT_OPERATIONS_ALPHA, false, SHOW_ATTRIBUTE_STATIC, false,
                ATTRIBUTE_EXCLUDE_FILTER, "nam", OPERATION_EXCLUDE_FILTER, "get", SHOW_PARAMETERS, 1,
                ATTRIBUTE_VISIBILITY_FILTER, null, OPERATION_VISIBILITY_FILTER, null);
            update(m, CHANGE);
            assertEquals(Arrays.asList("- name : String", "+ city : String"), texts("attributes"));
            assertEquals(Arrays.asList("+ getName() : String", "+ area(int) : int", "- calc() : void"), texts("operations"));
            // Every preference set here is set again at the top of the next iteration, so each
            // mediator starts from the same state.
            prefs(SHOW_ATTRIBUTE_STATIC, true, ATTRIBUTE_VISIBILITY_FILTER, "PRIVATE", ATTRIBUTE_EXCLUDE_FILTER, "Z.*",
                OPERATION_VISIBILITY_FILTER, "PUBLIC", OPERATION_EXCLUDE_FILTER, "get.*", SHOW_PARAMETERS, 2);
            update(m, CHANGE);
            // Z.* removes Zip, and the PRIVATE filter removes public city.
            assertEquals(Arrays.asList("- name : String"), texts("attributes"));
            // get.* removes getName and PUBLIC removes private calc; area, shown as "+" without
            // visibility, stays, and SHOW_PARAMETERS 2 elides its parameters.
            assertEquals(Arrays.asList("+ area(...) : int"), texts("operations"));
        }
    }

    @Test
    public void hiddenMembersAndCompartments() throws Exception {
        // Hiding works through the shape and element references, so Customer's model keeps city
        // and calc.
        _s.hider.hide(_shape, _s.refs.createFromElement(_city));
        _s.hider.hide(_shape, _s.refs.createFromElement(_calc));
        ListShape nested = (ListShape)_shape.getObject("nested");
        for (Mediator m : new Mediator[] { _names, _specs }) {
            nested.setVisible(true);
            update(m, CHANGE);
            assertEquals(Arrays.asList("- Zip : int", "- name : String"), texts("attributes"));
            assertEquals(Arrays.asList("+ area(w:int) : int", "+ getName() : String"), texts("operations"));
            // The rows are copied before the update so the comparison is against the earlier
            // state, not a list that could change with it.
            List<ListShapeMember> rows = new ArrayList<ListShapeMember>(nested.getRows());
            nested.setVisible(false);
            // A class added while the compartment is invisible must not appear in its rows.
            nested(UMLClass.ELEMENT$, "Later");
            update(m, CHANGE);
            assertEquals(rows, nested.getRows());
        }
        // With the nested compartment gone entirely, both mediators must still update without
        // throwing.
        _shape.removeObject(nested);
        update(_names, CHANGE);
        update(_specs, CHANGE);
    }

    /**
     * Each interest must belong to the shape and be owned by Customer's reference; the list is
     * cleared so the next mediator's interests are checked alone.
     */
    private List<Object> targets() {
        List<Object> targets = new ArrayList<Object>();
        for (Interest i : _s.mediation.getInterests()) {
            assertEquals(_shape, i.getGraphic());
            assertEquals(_s.refs.createFromElement(_s.customer), i.getOwner());
            targets.add(i.getTarget().get(null));
        }
        _s.mediation.getInterests().clear();
        return targets;
    }

    @Test
    public void interestIsRegistered() throws Exception {
        TransactionObject upper = _s.tx.createInstance(LiteralUnlimitedNatural.ELEMENT$);
        _city.set(Property.UPPER_VALUE, upper);
        // Excluding every attribute from display does not stop interest in them: they, their types
        // and the upper-value literal are still expected as targets.
        prefs(ATTRIBUTE_EXCLUDE_FILTER, ".*");
        List<Object> expected = new ArrayList<Object>(Arrays.asList(_s.shop, _name, _s.string, _zip, _s.intType,
            _city, upper, _getName, _area, _calc));
        for (TransactionObject op : new TransactionObject[] { _getName, _area, _calc }) {
            expected.addAll(Scene.list(op, Operation.OWNED_PARAMETER));
        }
        for (Mediator m : new Mediator[] { _names, _specs }) {
            update(m, CHANGE);
            assertTrue(targets().containsAll(expected));
            // Registration of Customer is queued and shows only after the mediation manager runs
            // its queue.
            assertTrue(m._interest.getRegistered().isEmpty());
            _s.mediation.runQueued();
            assertEquals(Arrays.asList(_s.customer), m._interest.getRegistered());
            assertArrayEquals(new Object[] { PreferenceConstants.PREFERENCE_CHANGE, PreferenceConstants.PREFERENCE_UNDO },
                m.getHierarchyInterest());
        }
    }

    @Test
    public void eventsAndExpandedShape() throws Exception {
        // A DIAGRAM_ADD event with the flag true leaves proportions alone; with false it
        // invalidates them.
        update(_names, new MediationEvent(ModelerGraphicBridge.DIAGRAM_ADD, true));
        assertFalse(_shape.isProportionsInvalidated());
        // The verified shape list stays null until the shape is shown expanded.
        assertNull(_names.getVerifiedShapeList());
        update(_names, new MediationEvent(ModelerGraphicBridge.DIAGRAM_ADD, false));
        assertTrue(_shape.isProportionsInvalidated());
        update(_names, new CreateMemberMediationEvent("operations"));
        // A create-member event expands the compartment it names.
        assertEquals(Arrays.asList("operations"), _shape.getExpandedCompartments());
        _shape.setPresentation(Presentation.EXPANDED);
        update(_names, CHANGE);
        // Expanded, the verified list holds Inner and Money in that order, without the Link
        // association.
        assertArrayEquals(new ElementReference[] { _s.refs.createFromElement(_inner), _s.refs.createFromElement(_money) },
            _names.getVerifiedShapeList());
    }

    @Test
    public void labels() {
        PackageableElementMediator m = new PackageableElementMediator(_s.config());
        TransactionObject billing = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, UMLPackage.ELEMENT$, "billing");
        TransactionObject unnamed = _s.add(billing, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, null);
        assertEquals("Customer", m.getName(_s.context, _s.customer));
        // An unnamed element gets the "<no-name>" label.
        assertEquals("<no-name>", m.getName(_s.context, unnamed));
        // The package label is the dotted path of owning packages; a package with no owning
        // package gives an empty string.
        assertEquals("shop.billing", m.getPackage(_s.context, unnamed));
        assertEquals("", m.getPackage(_s.context, _s.shop));
        assertEquals("class", m.getStereotype(_s.context, _s.customer));
        try {
            m.attachModel(_s.context, _s.diagram, _shape);
            fail();
        } catch (UnsupportedOperationException e) {
            // expected
        }
    }
}

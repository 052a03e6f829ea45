// The example: plays the host IDE's part for the extension, on the stand-ins in stubs/. It builds a
// model, installs the UML drop handler, types each argument into class Customer as a member in
// place, and shows Customer's shape.
package host;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManagerView;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.dragdrop.DiagramDropPlugin;
import oracle.diagram.framework.dragdrop.handler.ModularDropHandler;
import oracle.diagram.framework.preference.PreferenceStore;
import oracle.ide.Context;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.MemberHideShowHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.mof.dnd.AbstractMOFNodeDropHandler;
import oracle.modeler.preference.PreferencesProvider;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.modeler.shape.graphic.SingleLineText;
import oracle.modeler.uml.graphic.ClassifierComponentShape;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.ide.addin.MOFNode;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.Facility;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.DataType;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.config.MOFModelerComponent;
import oracle.uml.v2.modeler.edit.AttributeSignatureHelper;
import oracle.uml.v2.modeler.edit.OperationSignatureHelper;
import oracle.uml.v2.modeler.mediator.ClassifierMediator;
import oracle.uml.v2.modeler.model.util.ClassToPropertyUtil;

/**
 * Runs as a single main method in stages that share the facility and the Customer object. A first
 * transaction builds the model. The drop handler is installed and probed. A second transaction
 * turns each argument into a member. Finally a shape bound to Customer is filled by ClassMediator
 * and its rows are printed.
 */
public class ModelerExample {

    /**
     * These ids are passed to the ClassifierMediator constructor and are also the child names the
     * list shapes are added under in main. Both uses must match, because the printing loop looks
     * each list shape up by the same name. No "nested" list shape is added here, unlike in the
     * tests.
     */
    private static final String[] COMPARTMENTS = { "attributes", "operations" };

    /**
     * The smallest classifier mediator, as the calling extension supplies it: the lists come
     * from ClassToPropertyUtil, and no class is abstract.
     */
    static class ClassMediator extends ClassifierMediator {

        ClassMediator(ModelerConfig config) {
            super(config, COMPARTMENTS);
        }

        @SuppressWarnings("unchecked")
        private static List<? extends FacilityObject> fetch(FacilityObject o, PropertyConstant property) {
            // When ClassToPropertyUtil finds no property for the metaclass, an empty list is
            // returned instead of a lookup with null. Otherwise the object's list under that
            // property is cast without a check.
            return property == null ? Collections.<FacilityObject>emptyList() : (List<FacilityObject>)o.get(property);
        }

        private static ClassConstant metaClass(FacilityObject o) {
            // Each fetch method passes this metaclass to ClassToPropertyUtil to choose which
            // property holds the attributes, operations or nested classifiers.
            return (ClassConstant)o.get(MOFObject.META_CLASS);
        }

        protected List<? extends FacilityObject> fetchAttributes(FacilityObject o) {
            return fetch(o, ClassToPropertyUtil.getAttributeProperty(metaClass(o)));
        }

        protected List<? extends FacilityObject> fetchOperations(FacilityObject o) {
            return fetch(o, ClassToPropertyUtil.getOperationProperty(metaClass(o)));
        }

        protected List<? extends FacilityObject> fetchNestedClassifiers(FacilityObject o) {
            return fetch(o, ClassToPropertyUtil.getNestedClassifierProperty(metaClass(o)));
        }

        protected boolean isAbstract(FacilityObject o) {
            return false;
        }

        /**
         * The host's diagram framework calls this when the shape is added or its element changes.
         */
        @Override
        public void updateGraphic(ModelerContext context, MediationEvent event, IlvGraphic graphic, Object obj)
                throws Exception {
            super.updateGraphic(context, event, graphic, obj);
        }
    }

    /**
     * The new object is named but attached to no owner. Callers add it to a list themselves, as
     * with shop and customer, or leave it at the root, as with the data types.
     */
    private static TransactionObject create(Transaction tx, ClassConstant metaClass, String name) {
        TransactionObject o = tx.createInstance(metaClass);
        o.set(NamedElement.NAME, name);
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(FacilityObject o, PropertyConstant<?, ?, ?> property) {
        // Unchecked cast of a property value to a list. Adding to it is how main attaches customer
        // to shop and attaches members to Customer.
        return (List<Object>)o.get(property);
    }

    public static void main(String[] args) throws Exception {
        // The model: root data types, and package shop holding class Customer.
        Facility facility = new Facility();
        Transaction tx = facility.startTransaction();
        // The data types stay at the root, where the signature helpers find types such as int when
        // parsing text like "count : int". The void type is what an operation's return parameter
        // points to when no return type is typed.
        for (String type : new String[] { "String", "int", "boolean", "void" }) {
            create(tx, DataType.ELEMENT$, type);
        }
        TransactionObject shop = create(tx, UMLPackage.ELEMENT$, "shop");
        TransactionObject customer = create(tx, UMLClass.ELEMENT$, "Customer");
        // Adding Customer to shop's packaged elements makes shop its owner.
        list(shop, UMLPackage.PACKAGED_ELEMENT).add(customer);
        tx.commit();

        // The diagram, and the drop handler the extension registers on it.
        IlvGrapher diagram = new IlvGrapher();
        Project project = new Project(new URL("file:/example/Shop.jpr"));
        ModelerContext context =
            new ModelerContext(diagram, new Context(project, new Node(new URL("file:/example/src/shop/shop.diagram"))));
        DiagramContext diagramContext = new DiagramContext(new IlvManagerView(diagram));
        DiagramDropPlugin dropPlugin = new DiagramDropPlugin();
        ModularDropHandler dropHandler = new ModularDropHandler();
        // The modular handler is registered for the context flavor before install, because install
        // adds the UML element handler to it as a sub-handler.
        dropPlugin.setDropHandler(TransferableContext.contextFlavor, dropHandler);
        diagramContext.addPlugin(dropPlugin);
        new MOFModelerComponent().install(diagramContext);
        // Install adds exactly one sub-handler, so index 0 is the UML element handler.
        AbstractMOFNodeDropHandler handler = (AbstractMOFNodeDropHandler)dropHandler.getSubHandlers().get(0);
        // Probes the handler with a node holding only package shop. A node holding a collaboration
        // would be refused.
        System.out.println("Drop handler \"" + handler.getName() + "\" takes package shop: "
            + handler.interested(new MOFNode(shop)));

        // Each argument typed in place into Customer: an operation if it has "(", else an attribute.
        tx = facility.startTransaction();
        for (String signature : args) {
            // For example, "getTotal(n : int)" contains '(' and becomes an Operation under
            // ownedOperation, while "name : String" becomes a Property under ownedAttribute.
            boolean isOperation = signature.indexOf('(') >= 0;
            TransactionObject member = tx.createInstance(isOperation ? Operation.ELEMENT$ : Property.ELEMENT$);
            list(customer, isOperation ? UMLClass.OWNED_OPERATION : UMLClass.OWNED_ATTRIBUTE).add(member);
            SignatureHelper helper = isOperation ? new OperationSignatureHelper() : new AttributeSignatureHelper();
            try {
                // A false return, as for blank text, means nothing was applied. The empty member
                // is deleted so no unnamed row is left.
                if (!helper.updateSignature(member, signature)) {
                    member.delete();
                }
            } catch (SyntaxException e) {
                // The exception message is the bundle's syntax text for that kind of member, for
                // example the attribute pattern for "x : int [". The member is deleted here too.
                System.out.println("\"" + signature + "\" skipped: " + e.getMessage());
                member.delete();
            }
        }
        tx.commit();

        // Customer's shape on the diagram, filled by the mediator.
        context.addExtension(MediationManager.class, new MediationManager());
        // The reference manager on the context is what ties the shape to Customer through
        // setElementReference below.
        ElementReferenceManager refManager = new ElementReferenceManager();
        context.addExtension(ElementReferenceManager.class, refManager);
        // Holds the same three extensions as the tests' config. It is set on the shape itself
        // rather than on the diagram.
        ModelerConfig config = new ModelerConfig();
        ElementReferenceFactory refs = new ElementReferenceFactory();
        config.addExtension(ElementReferenceFactory.class, refs);
        config.addExtension(PreferencesProvider.class, new PreferencesProvider(new PreferenceStore()));
        config.addExtension(MemberHideShowHandler.class, new MemberHideShowHandler());
        ClassifierComponentShape shape = new ClassifierComponentShape();
        // The shape joins the diagram first, then gets its config and its reference to Customer,
        // the same order Scene.show uses.
        diagram.addObject(shape, null);
        ModelerConfig.setConfig(shape, config);
        refManager.setElementReference(refs.createFromElement(customer), shape);
        Font font = new Font("Dialog", Font.PLAIN, 12);
        // The name label and the list shapes are children named "name" and the compartment ids,
        // which is how the mediator and the print loop find them.
        shape.addObject(new SingleLineText(font), "name");
        for (String name : COMPARTMENTS) {
            shape.addObject(new ListShape(font, Color.BLACK), name);
        }
        new ClassMediator(config).updateGraphic(context, new MediationEvent(ModelerGraphicBridge.DIAGRAM_ADD, false),
            shape, customer);
        System.out.println(customer.get(NamedElement.NAME));
        for (String name : COMPARTMENTS) {
            System.out.println("  " + name + ":");
            // Reads each compartment's rows back by name. With no arguments, both compartments
            // print no rows.
            for (ListShapeMember row : ((ListShape)shape.getObject(name)).getRows()) {
                System.out.println("    " + row.getText());
            }
        }
    }
}

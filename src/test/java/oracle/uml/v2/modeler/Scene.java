package oracle.uml.v2.modeler;

import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;

import java.awt.Color;
import java.awt.Font;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import oracle.diagram.framework.preference.PreferenceStore;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.MemberHideShowHandler;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.preference.PreferencesProvider;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.SingleLineText;
import oracle.modeler.uml.graphic.ClassifierComponentShape;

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
 * int and void, and a package shop holding class Customer; and a diagram of project Shop.jpr,
 * src/shop/d.diagram, whose context holds the facility and the managers.
 */
public class Scene {

    public final Facility facility = new Facility();
    public final Transaction tx = facility.startTransaction();
    public final TransactionObject string = add(null, null, DataType.ELEMENT$, "String");
    public final TransactionObject intType = add(null, null, DataType.ELEMENT$, "int");
    public final TransactionObject voidType = add(null, null, DataType.ELEMENT$, "void");
    public final TransactionObject shop = add(null, null, UMLPackage.ELEMENT$, "shop");
    public final TransactionObject customer = add(shop, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, "Customer");

    public final Project project = new Project(url("file:/work/Shop.jpr"));
    public final Context ideContext = new Context(project, new Node(url("file:/work/src/shop/d.diagram")));
    public final IlvGrapher diagram = new IlvGrapher();
    public final ModelerContext context = new ModelerContext(diagram, ideContext);
    public final MediationManager mediation = new MediationManager();
    public final ElementReferenceFactory refs = new ElementReferenceFactory();
    public final PreferenceStore prefs = new PreferenceStore();
    public final MemberHideShowHandler hider = new MemberHideShowHandler();

    public Scene() {
        context.addExtension(Facility.class, facility);
        context.addExtension(MediationManager.class, mediation);
        context.addExtension(ElementReferenceManager.class, new ElementReferenceManager());
        context.addExtension(IlvManager.class, diagram);
        ModelerConfig.setConfig(diagram, config());
    }

    public static URL url(String spec) {
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * A config with the reference factory, the preferences and the hide/show handler.
     */
    public ModelerConfig config() {
        ModelerConfig config = new ModelerConfig();
        config.addExtension(ElementReferenceFactory.class, refs);
        config.addExtension(PreferencesProvider.class, new PreferencesProvider(prefs));
        config.addExtension(MemberHideShowHandler.class, hider);
        return config;
    }

    /**
     * Puts graphic on the diagram with a config of its own, showing element unless it is null.
     */
    public <G extends IlvGraphic> G show(G graphic, Object element) {
        diagram.addObject(graphic, null);
        ModelerConfig.setConfig(graphic, config());
        if (element != null) {
            context.getExtension(ElementReferenceManager.class).setElementReference(refs.createFromElement(element), graphic);
        }
        return graphic;
    }

    /**
     * A classifier shape showing Customer, with a name label and the compartments attributes,
     * operations and nested.
     */
    public ClassifierComponentShape shape() {
        ClassifierComponentShape shape = show(new ClassifierComponentShape(), customer);
        Font font = new Font("Dialog", Font.PLAIN, 12);
        shape.addObject(new SingleLineText(font), "name");
        for (String name : new String[] { "attributes", "operations", "nested" }) {
            shape.addObject(new ListShape(font, Color.BLUE), name);
        }
        return shape;
    }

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

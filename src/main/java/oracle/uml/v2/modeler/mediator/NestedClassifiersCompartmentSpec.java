/*
 * Fills a diagram shape's list compartment with one row per nested class or interface of a model
 * element. Subclasses choose the candidate elements through fetchNestedClassifiers.
 * loadCompartment clears the compartment and filters the candidates by metaclass. It then adds a
 * signature row for each kept element, links the row to that element's reference and registers the
 * parent graphic for semantic updates of the element. The compartment is redrawn at the end.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;

import java.util.List;

import oracle.diagram.framework.preference.PreferenceStore;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mediation.MediationManager;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.ref.ElementReferenceManager;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.shape.graphic.ListShapeMember;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.Interface;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.modeler.edit.ClassifierSignatureHelper;

public abstract class NestedClassifiersCompartmentSpec extends ClassifierCompartmentSpec
{

    private String _name;

    public NestedClassifiersCompartmentSpec(String name)
    {
        _name = name;
    }

    @Override
    public String getName()
    {
        return _name;
    }

    public void loadCompartment(ModelerContext context, PreferenceStore prefStore, IlvGraphic pGraphic,
            ElementReferenceFactory erFactory, FacilityObject o, ListShape nested)
    {
        // A missing or hidden compartment is left as it is, so no rows are built and no update
        // interest is registered.
        if (nested == null || !nested.isVisible())
            return;

        // Rows from an earlier load are cleared first, so a reload does not add them a second
        // time.
        nested.removeMembers();

        // The parent graphic's own reference is the key under which interest in each nested
        // element is registered.
        ElementReference classRef = ElementReferenceManager.getElementReference(pGraphic);

        MediationManager mm = context.getExtension(MediationManager.class);

        List<? extends FacilityObject> nestedList = fetchNestedClassifiers(o);

        SignatureHelper classifierSignature = new ClassifierSignatureHelper();

        for (FacilityObject fo : nestedList)
        {
            DynamicClass dc = (DynamicClass) fo.get(MOFObject.META_CLASS);
            // Nested elements of any other metaclass are skipped and get neither a row nor an
            // update registration.
            if (!(dc.isTypeOf(UMLClass.ELEMENT$) || dc.isTypeOf(Interface.ELEMENT$)))
                continue;

            ListShapeMember lsm = nested.addRow(null, classifierSignature.getSignature(fo));

            ElementReference foRef = erFactory.createFromElement(fo);
            ElementReferenceManager erm = context.getExtension(ElementReferenceManager.class);
            // Storing the element reference on the row lets the row be resolved back to the nested
            // element it shows.
            erm.setElementReference(foRef, lsm);

            mm.getInterestMap(MediationManager.SEMANTIC_UPDATE).registerInterest(pGraphic, classRef, foRef);
        }

        // The compartment is invalidated and redrawn only once, after all rows are in place.
        nested.invalidate();
        nested.reDraw();
    }

    protected abstract List<? extends FacilityObject> fetchNestedClassifiers(final FacilityObject o);
}

/*
 * Checks that BaseShowRelatedHandler.addRelated collects references to the elements linked to one
 * model element: a dependency's supplier then client, a constraint's constrained elements in list
 * order, and nothing for a plain class. Expected lists are built by the same Scene's reference
 * factory, so each assertion relies on references made from the same element comparing equal.
 */
package oracle.uml.v2.modeler.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.modeler.ref.ElementReference;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.Constraint;
import oracle.uml.v2.metamodel.Dependency;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class BaseShowRelatedHandlerTest {

    private final Scene _s = new Scene();

    /**
     * A fresh handler appends into a new empty list, so the result holds only what the handler
     * adds for fo.
     */
    private List<ElementReference> related(FacilityObject fo) {
        List<ElementReference> related = new ArrayList<ElementReference>();
        new BaseShowRelatedHandler().addRelated(_s.refs, related, fo);
        return related;
    }

    private List<ElementReference> refs(Object... elements) {
        List<ElementReference> refs = new ArrayList<ElementReference>();
        for (Object e : elements) {
            refs.add(_s.refs.createFromElement(e));
        }
        return refs;
    }

    @Test
    public void addsDependencyEndsAndConstrainedElements() {
        TransactionObject dep = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, Dependency.ELEMENT$, "uses");
        Scene.list(dep, Dependency.SUPPLIER).add(_s.string);
        Scene.list(dep, Dependency.CLIENT).add(_s.customer);
        // Supplier comes before client in the expected order, although the client was added
        // second.
        assertEquals(refs(_s.string, _s.customer), related(dep));
        TransactionObject rule = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, Constraint.ELEMENT$, "rule");
        Scene.list(rule, Constraint.CONSTRAINED_ELEMENT).addAll(Arrays.asList(_s.customer, _s.intType));
        assertEquals(refs(_s.customer, _s.intType), related(rule));
        // Customer has no supplier, client or constrained-element lists of its own, so nothing is
        // added for it.
        assertTrue(related(_s.customer).isEmpty());
    }
}

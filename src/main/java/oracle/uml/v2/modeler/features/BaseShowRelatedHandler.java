package oracle.uml.v2.modeler.features;

import java.util.Collection;

import oracle.modeler.mof.config.related.MOFShowRelatedHandler;
import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.Constraint;
import oracle.uml.v2.metamodel.Dependency;

/**
 * Show-related handler that adds dependency suppliers and clients and constrained elements to
 * whatever the base handler collects. Each property is looked up with its own call.
 */
public class BaseShowRelatedHandler extends MOFShowRelatedHandler {

    /**
     * Add related mof objects.
     *
     * @param erf Element reference factory.
     * @param related Related element reference collection.
     * @param fo FacilityObject under examination.
     */
    protected void addRelated(ElementReferenceFactory erf, Collection<ElementReference> related,
        FacilityObject fo) {

        addRelated(erf, related, fo, new PropertyConstant[]{Dependency.SUPPLIER});
        addRelated(erf, related, fo, new PropertyConstant[]{Dependency.CLIENT});
        // Specific to UML metamodel
        addRelated(erf, related, fo, new PropertyConstant[]{Constraint.CONSTRAINED_ELEMENT});

    }
}

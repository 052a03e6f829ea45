// Stand-in for the host's show-related handler: collects references to the elements related to a
// model element by following property paths.
package oracle.modeler.mof.config.related;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.modeler.ref.ElementReference;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class MOFShowRelatedHandler {

    /**
     * The hook the host calls for each element; the base adds nothing.
     */
    protected void addRelated(ElementReferenceFactory erf, Collection<ElementReference> related,
        FacilityObject fo) {
    }

    /**
     * Follows the property path from fo and adds a reference for every element reached. A step
     * the element's metaclass lacks yields nothing.
     */
    protected void addRelated(ElementReferenceFactory erf, Collection<ElementReference> related,
        FacilityObject fo, PropertyConstant[] path) {
        List<FacilityObject> reached = new ArrayList<FacilityObject>();
        reached.add(fo);
        for (PropertyConstant<?, ?, ?> step : path) {
            List<FacilityObject> next = new ArrayList<FacilityObject>();
            for (FacilityObject o : reached) {
                if (((DynamicClass)o.get(MOFObject.META_CLASS)).hasAttribute(step)) {
                    Object value = o.get(step);
                    if (value instanceof Collection) {
                        for (Object v : (Collection<?>)value) {
                            next.add((FacilityObject)v);
                        }
                    } else if (value != null) {
                        next.add((FacilityObject)value);
                    }
                }
            }
            reached = next;
        }
        for (FacilityObject o : reached) {
            related.add(erf.createFromElement(o));
        }
    }
}

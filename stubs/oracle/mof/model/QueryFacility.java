// Stand-in for the host's model repository: what a running query reads the model through.
package oracle.mof.model;

import java.util.Collection;

import oracle.mof.cmof.CMOFProperty;

public interface QueryFacility {

    Object get(FacilityObject object, CMOFProperty property);

    /**
     * The live objects that have no container, in creation order.
     */
    Collection<? extends FacilityObject> getRoots();
}

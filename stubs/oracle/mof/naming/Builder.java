// Stand-in for the host's naming support: makes the display name of a model object.
package oracle.mof.naming;

import oracle.mof.model.FacilityObject;

public interface Builder {

    String getName(FacilityObject fo);
}

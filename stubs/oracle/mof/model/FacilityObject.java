// Stand-in for the host's model repository: a model object as read outside a transaction.
package oracle.mof.model;

import oracle.mof.cmof.CMOFProperty;

public interface FacilityObject {

    /**
     * A single-valued property answers its value or null (a Boolean one FALSE until set); a
     * many-valued one answers its live ListSet.
     */
    Object get(CMOFProperty property);

    Facility getFacility();
}

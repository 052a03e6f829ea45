// Stand-in for the host's model repository: a model object as changed inside a transaction.
package oracle.mof.model;

import oracle.mof.cmof.CMOFProperty;

public interface TransactionObject extends FacilityObject {

    /**
     * Sets a single value, or replaces the contents of a many-valued property with those of the
     * given collection, in its order.
     */
    void set(CMOFProperty property, Object value);

    /**
     * Deletes the object and all it holds through composite properties.
     */
    void delete();

    boolean isDeleted();

    Transaction getFacility();
}

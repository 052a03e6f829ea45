/*
 * Delete helper used when a graphic's config supplies no provider. It deletes its object through
 * the caller's transaction and inherits the remaining behaviour.
 */
package oracle.uml.v2.modeler.features;

import ilog.views.IlvGraphic;

import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.NamedElement;

public class DefaultFacilityObjectDeleteHelper extends BaseFacilityObjectDeleteHelper {


    public DefaultFacilityObjectDeleteHelper(FacilityObject fo, IlvGraphic graphic) {
        super(fo, graphic);
    }

    /**
     * Checking isDeleted first avoids deleting an object twice in one transaction.
     */
    public void delete(Transaction transaction) {
        TransactionObject toDelete = transaction.getTransactionObject(m_fo);
        if (!toDelete.isDeleted()) {
            toDelete.delete();
        }
    }
    
    /**
     * Follows the OWNER chain upward and returns true if any owner is already deleted in the
     * transaction.
     */
    private boolean hasParentDeleted(TransactionObject o) {
        
        TransactionObject namespace = (TransactionObject)o.get(NamedElement.OWNER);
        while (namespace != null) {
            if (namespace.isDeleted()) {
                return true;
            }
            namespace = (TransactionObject)namespace.get(NamedElement.OWNER);
        }
        
        
        return false;
        
    }

}

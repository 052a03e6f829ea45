/*
 * Per-object delete strategy consulted by FacilityObjectDeleteHandler while it prepares and runs a
 * batch delete.
 */
package oracle.uml.v2.modeler.features;

import java.util.Map;

import oracle.modeler.controller.core.BatchHandler;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;

public interface FacilityObjectDeleteHelper {
    
    void delete(Transaction trans);

    boolean shouldDeleteGraphic();
    
    boolean isDeletedByContainer(Map<FacilityObject, FacilityObjectDeleteHelper> deleteHelperMap);

    BatchHandler.SelectedObject<FacilityObject> getSelectedObject(CMOFProperty packageProperty);
}

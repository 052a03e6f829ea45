/*
 * Base delete helper that holds a facility object and its graphic. It keeps the graphic out of
 * direct removal and skips objects whose container is also being deleted. It offers package-level
 * elements to the batch as named entries that can be selected.
 */
package oracle.uml.v2.modeler.features;

import ilog.views.IlvGraphic;

import java.net.URI;
import java.util.Map;

import oracle.modeler.controller.core.BatchHandler;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.PackageableElement;

public abstract class BaseFacilityObjectDeleteHelper implements FacilityObjectDeleteHelper {


    protected IlvGraphic m_graphic;
    protected FacilityObject m_fo;

    /**
     * A null facility object is rejected because every method dereferences m_fo. The graphic may
     * be null.
     */
    public BaseFacilityObjectDeleteHelper(FacilityObject fo, IlvGraphic graphic) {
        if (fo == null) {
            throw new IllegalArgumentException("FacilityObject is null");
        }
        m_graphic = graphic;
        m_fo = fo;
    }


    /**
     * Returning false keeps the handler from adding this helper's graphic to the set it removes
     * directly.
     */
    public boolean shouldDeleteGraphic() {
        return false;
    }
    
    /**
     * Walks up the container chain and returns true once any ancestor is a key in the map. For A
     * containing B containing C, with all three mapped, only A stays false.
     */
    public boolean isDeletedByContainer(Map<FacilityObject, FacilityObjectDeleteHelper> deleteHelperMap) {
        boolean remove = false;
        FacilityObject parent = m_fo;
        while (true) {
            FacilityObject container = (FacilityObject)parent.get(MOFObject.CONTAINER);
            if (container == null) {
                break;
            } else if (deleteHelperMap.containsKey(container)) {
                remove = true;
                break;
            }
            parent = container;
        }
        return remove;
    }
    
    /**
     * Only PackageableElements owned through packageProperty, or with no container, get an entry.
     * Others return null and are deleted through delete(). A null or empty name falls back to the
     * UUID string.
     */
    public BatchHandler.SelectedObject<FacilityObject> getSelectedObject(CMOFProperty packageProperty) {
        FacilityObject fo = m_fo;
        if (((DynamicClass)fo.get(MOFObject.META_CLASS)).isTypeOf(PackageableElement.ELEMENT$) && (fo.get(packageProperty) != null ||
            fo.get(MOFObject.CONTAINER) == null)) {
            String name = (String)fo.get(PackageableElement.NAME);
            if (name == null || "".equals(name)) {
                name = ((URI)fo.get(MOFObject.UUID)).toString();
            }
            return new BatchHandler.SelectedObject<FacilityObject>(name, fo);    
        }
        return null;
    }
}

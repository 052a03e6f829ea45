/*
 * Makes the hierarchy reference move the element between owning lists rather than only store a
 * reference. Clearing removes the element from the owning list of the referenced object; setting a
 * path finds or creates that namespace and adds the element to its owning list.
 */
package oracle.uml.v2.modeler.edit;

import java.util.List;

import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.modeler.graphic.util.NamespaceUtil;
import oracle.uml.v2.modeler.model.util.ClassToPropertyUtil;

public class HierarchySignatureHelper extends ReferenceSignatureHelper {

	  /**
	   * List property on the referenced object that holds the element; used only when clearing.
	   */
	  private PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject> , ?> _owningProp;
	
	  public HierarchySignatureHelper(PropertyConstant<FacilityObject, TransactionObject, ?> hierarchyProp,
					  PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject> , ?> owningProp)
	  {
	    // Paths are shown by default.
	    this(hierarchyProp, owningProp, true);
	  }

	  public HierarchySignatureHelper(PropertyConstant<FacilityObject, TransactionObject, ?> hierarchyProp,
					  PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject> , ?> owningProp,
					  boolean showPath)
	  {
	    super(hierarchyProp, showPath);
	    _owningProp = owningProp;
	  }

	  protected void setEmptyValue(TransactionObject fo, TransactionObject refObject) {
	    List<TransactionObject> owned = (List)refObject.get(_owningProp);
	    owned.remove(fo);
	  }

	  protected void setValue(TransactionObject fo, TransactionObject refObject, String signature) {
	    // Both "::" and "." separators become "/", so "a::b.c" turns into "a/b/c" for the
	    // namespace lookup.
	    String path = signature.replace("::", ".");
	    path = path.replace(".", "/");
	    TransactionObject newContainer = (TransactionObject)NamespaceUtil.findOrCreateNamespace(path, fo.getFacility());
	    // When no namespace is returned, the element is left where it is.
	    if (newContainer != null) {
		    DynamicClass newDClass = (DynamicClass)newContainer.get(MOFObject.META_CLASS);
	        // The owning property is chosen from the new container's metaclass.
	        List<TransactionObject> owned = (List)newContainer.get(ClassToPropertyUtil.getClassifierOwningProperty(newDClass));
	    	owned.add(fo);
	    }
	  }
  
}

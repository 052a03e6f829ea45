/*
 * Finds which property of an element's container holds that element. The search covers the
 * container's composite, non-derived attributes first and then its association ends, stopping at
 * the first list-valued property that contains the element. The container and the found property,
 * which may be null, are returned together in a ContainingPropertyResult.
 */
package oracle.uml.v2.modeler.model.util;

import java.util.Collection;
import java.util.Iterator;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;

public class SearchContainingProperty {

	
	public static class ContainingPropertyResult
	{
		private FacilityObject _containingObject;
		private CMOFProperty _containingProperty;
		
		ContainingPropertyResult(FacilityObject cObject, CMOFProperty cProperty)
		{
			_containingObject = cObject;
			_containingProperty = cProperty;
		}
		
		public FacilityObject getContainingObject()
		{
			return _containingObject;
		}
		
		public CMOFProperty getContainingProperty()
		{
			return _containingProperty;
		}
		
	}
	
	
/**
 * fo must have a container, because its metaclass is read right away.
 */
public ContainingPropertyResult search(FacilityObject fo)
{
	FacilityObject cObject = (FacilityObject) fo.get(MOFObject.CONTAINER);
	DynamicClass cObjectDyn = (DynamicClass) cObject.get(MOFObject.META_CLASS);
	
	CMOFProperty cProp = searchProps(fo, cObject, cObjectDyn.getAllAttributes());
	
	// Association ends are searched only when none of the container's attributes holds fo.
	if (cProp == null)
		cProp = searchProps(fo, cObject, cObjectDyn.getEnds());
	
	return new ContainingPropertyResult(cObject, cProp);
}

private  CMOFProperty searchProps(FacilityObject fo, FacilityObject cObject, Collection<CMOFProperty> props)
{
	CMOFProperty cProp = null;
	Iterator<CMOFProperty> propsIte = props.iterator();
	while (cProp == null && propsIte.hasNext())
	{
		CMOFProperty prop = propsIte.next();
		// Only composite, stored (non-derived) properties can hold fo.
		if (prop.isComposite() && !prop.isDerived() && !prop.isDerivedUnion())
		{
			Object propVal = cObject.get(prop);
			// Only list-valued properties are checked, so a part held in a single-valued composite
			// property is not found and the result carries a null property.
			if (propVal instanceof ListSet)
			{
				@SuppressWarnings("unchecked")
				ListSet<? extends FacilityObject> pList = (ListSet<? extends FacilityObject>) propVal;
				cProp = (pList.contains(fo))? prop : null;
			}
		}
	}
	return cProp;
}

}

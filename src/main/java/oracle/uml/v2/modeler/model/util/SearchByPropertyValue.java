/*
 * Finds the first element of a collection whose metaclass has a given property and whose value for
 * that property equals a given value. All values are read through a query facility.
 */
package oracle.uml.v2.modeler.model.util;

import java.util.Collection;
import java.util.Iterator;

import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.QueryFacility;

public class SearchByPropertyValue<F>
{

	private PropertyConstant<F, ?, ?> _property;
	
	public SearchByPropertyValue (PropertyConstant<F, ?, ?> prop)
	{
		_property = prop;
	}

	
	/**
	 * Returns null when coll is null or when nothing matches, and stops at the first match.
	 * propVal is the receiver of equals, so it must not be null, and an element whose value is
	 * null never matches.
	 */
	public FacilityObject search(QueryFacility qf, Collection<? extends FacilityObject> coll, F propVal)
	{
		if (coll == null)
			return null;
		FacilityObject foundObject = null;
		Iterator<? extends FacilityObject> colIte = coll.iterator();
		while (foundObject == null && colIte.hasNext()) {
			FacilityObject fo = colIte.next();
			DynamicClass foDyn = (DynamicClass) qf.get(fo, MOFObject.META_CLASS);
			if (foDyn.hasAttribute(_property))
				if (propVal.equals(qf.get(fo, _property)))
					foundObject = fo;
		}
		return foundObject;
	}
	
}

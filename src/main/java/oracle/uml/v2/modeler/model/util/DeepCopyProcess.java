/*
 * Deep-copies a model element inside a transaction. Composite parts are copied recursively and
 * non-composite references are pointed at copies where they exist, or else at the originals.
 * Copies are tracked by source UUID in a map kept on the instance, so every recursive call, and
 * every later call on the same instance, reuses earlier copies. The result lists every new
 * element, with the top copy first.
 */
package oracle.uml.v2.modeler.model.util;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;

public class DeepCopyProcess
{

    /**
     * Maps the UUID of each source element copied so far to its copy. The map is never cleared, so
     * a separate instance is needed for each independent copy.
     */
    private HashMap<URI, TransactionObject> _oldToNew = new HashMap<URI, TransactionObject>();

    /**
     * Returns the copy of fo first, followed by copies of its composite parts in depth-first
     * order. For example, a class owning one operation with one parameter gives [class copy,
     * operation copy, parameter copy].
     */
    public List<TransactionObject> copy(FacilityObject fo, Transaction trans)
    {
        List<TransactionObject> newElts = new ArrayList<TransactionObject>();
        DynamicClass dynClass = (DynamicClass) fo.get(MOFObject.META_CLASS);
        TransactionObject newElt = trans.createInstance(dynClass, Collections.EMPTY_MAP);
        // The copy is registered before any property is visited, so a reference back to fo from
        // one of its parts resolves to the new copy.
        _oldToNew.put((URI) fo.get(MOFObject.UUID), newElt);
        newElts.add(newElt);
        Collection<CMOFProperty> props = dynClass.getAllAttributes();
        Iterator<CMOFProperty> pIte = props.iterator();
        while (pIte.hasNext())
        {
            CMOFProperty p = pIte.next();
            // Derived, derived-union and read-only properties are not copied.
            if (p.isDerived() || p.isDerivedUnion() || p.isReadOnly())
                continue;
            else
            {
                Object val = fo.get(p);
                if (val instanceof List)
                {
                    List<Object> vList = (List<Object>) val;
                    // List values are collected into an order-keeping set, so duplicates collapse and
                    // the source order is kept.
                    Set<Object> nSet = new LinkedHashSet<Object>(vList.size());
                    for (int i = 0; i < vList.size(); i++)
                    {
                        // Plain values, such as an opaque expression's bodies, are kept as they are.
                        if (!(vList.get(i) instanceof FacilityObject))
                        {
                            nSet.add(vList.get(i));
                            continue;
                        }
                        FacilityObject toCopy = (FacilityObject) vList.get(i);
                        TransactionObject copiedTO = _oldToNew.get(toCopy.get(MOFObject.UUID));

                        // An element already copied is reused, so it ends up with a single copy.
                        if (copiedTO != null)
                            nSet.add(copiedTO);
                        else
                        {
                            if (p.isComposite())
                            {
                                // copy composite
                                List<TransactionObject> added = copy(toCopy, trans);
                                nSet.add(added.get(0));
                                newElts.addAll(added);
                            }
                            else
                            {
                                // make reference
                                TransactionObject to = trans.getTransactionObject(toCopy);
                                nSet.add(to);
                            }
                        }
                    }
                    val = nSet;
                }
                else if (p.isComposite() && (val instanceof FacilityObject))
                {
                    // A single composite part is copied recursively, and its copy becomes the
                    // value.
                    List<TransactionObject> added = copy((FacilityObject) val, trans);
                    val = added.get(0);
                    newElts.addAll(added);
                }
                else if (val instanceof FacilityObject)
                {
                    // make reference, to the copy if one was made
                    TransactionObject copiedTO = _oldToNew.get(((FacilityObject) val).get(MOFObject.UUID));
                    val = (copiedTO != null) ? copiedTO : trans.getTransactionObject((FacilityObject) val);
                }
                // A property whose opposite end is composite points to the owner, so it is not set
                // here; the owner's composite property links the part to its container.
                if (p.getOpposite() != null && p.getOpposite().isComposite())
                    continue;
                else
                    newElt.set(p, val);
            }
        }
        return newElts;
    }

}

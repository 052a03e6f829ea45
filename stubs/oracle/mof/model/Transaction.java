// Stand-in for the host's model repository: a transaction over a facility's objects. It records
// the whole model when it starts, so that rollback can restore it.
package oracle.mof.model;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.DynamicClass;
import oracle.mof.cmof.MetaModelManager;

public class Transaction extends Facility {

    private List<ModelObject.State> _snapshot;

    Transaction(List<ModelObject> objects, MetaModelManager manager) {
        super(objects, manager);
        _snapshot = new ArrayList<ModelObject.State>();
        for (ModelObject o : objects) {
            _snapshot.add(o.saveState());
        }
    }

    public TransactionObject createInstance(ClassConstant metaClass) {
        ModelObject o = new ModelObject(this, metaClass);
        _objects.add(o);
        return o;
    }

    public TransactionObject createInstance(DynamicClass metaClass, Map<?, ?> values) {
        TransactionObject o = createInstance((ClassConstant)metaClass);
        for (Map.Entry<?, ?> e : values.entrySet()) {
            o.set((CMOFProperty)e.getKey(), e.getValue());
        }
        return o;
    }

    public TransactionObject getTransactionObject(FacilityObject fo) {
        return (TransactionObject)fo;
    }

    /**
     * Resolves a URI made by MOFURICreator: the first name among the roots, each next one among
     * the objects the previous one holds.
     *
     * @throws IllegalArgumentException when nothing matches
     */
    public TransactionObject findObject(URI uri, boolean mustExist) {
        String[] classes = uri.getFragment().split(",");
        ClassConstant named = ClassConstant.forName(classes[0]);
        ClassConstant leaf = ClassConstant.forName(classes[1]);
        CMOFProperty nameProperty = null;
        for (CMOFProperty p : named.getAllAttributes()) {
            if ("name".equals(p.getName())) {
                nameProperty = p;
            }
        }
        String[] names = uri.getRawPath().substring(1).split("/", -1);
        Collection<? extends FacilityObject> candidates = getRoots();
        ModelObject found = null;
        for (int i = 0; i < names.length; i++) {
            String name = decode(names[i]);
            found = null;
            for (FacilityObject c : candidates) {
                ModelObject o = (ModelObject)c;
                if (found == null && o._metaClass.isTypeOf(named) && name.equals(o.get(nameProperty))
                    && (i < names.length - 1 || o._metaClass.isTypeOf(leaf))) {
                    found = o;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("No element for " + uri);
            }
            candidates = found.getHeld();
        }
        return found;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Validates nothing; after a commit, rollback has nothing to undo.
     */
    public void commit() throws ValidationException {
        _snapshot = null;
    }

    /**
     * Restores every value, containment and deletion to what it was when this transaction
     * started. Objects created since then count as deleted.
     */
    public void rollback() {
        if (_snapshot == null) {
            return;
        }
        for (ModelObject.State s : _snapshot) {
            s.restore();
        }
        while (_objects.size() > _snapshot.size()) {
            _objects.remove(_objects.size() - 1)._deleted = true;
        }
        _snapshot = null;
    }
}

// Stand-in for the host's model repository: the repository of one model. Objects are kept in
// memory; every transaction started here shares them.
package oracle.mof.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.MetaModelManager;

public class Facility implements QueryFacility {

    /** All objects ever created in this model, in creation order. */
    final List<ModelObject> _objects;
    private final MetaModelManager _manager;

    public Facility() {
        this(new ArrayList<ModelObject>(), new MetaModelManager());
    }

    Facility(List<ModelObject> objects, MetaModelManager manager) {
        _objects = objects;
        _manager = manager;
    }

    public Transaction startTransaction() {
        return new Transaction(_objects, _manager);
    }

    /**
     * Runs the query with this facility as its query facility.
     */
    public <T> T execute(Query<T> query) {
        return query.execute(this);
    }

    public MetaModelManager getManager() {
        return _manager;
    }

    public Object get(FacilityObject object, CMOFProperty property) {
        return object.get(property);
    }

    public Collection<? extends FacilityObject> getRoots() {
        List<ModelObject> roots = new ArrayList<ModelObject>();
        for (ModelObject o : _objects) {
            if (!o.isDeleted() && o._container == null) {
                roots.add(o);
            }
        }
        return roots;
    }
}

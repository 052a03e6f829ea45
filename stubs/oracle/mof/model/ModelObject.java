// Stand-in for the host's model repository: one model object, which serves both as the
// FacilityObject and as the TransactionObject of every transaction of its facility.
package oracle.mof.model;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.metamodel.MOFObject;

/**
 * Keeps each property value in a map on the object itself, so one instance is read and changed by
 * every transaction of its facility, and any change is seen by all of them at once. linked and
 * unlinked keep containment and opposite ends in step. The State copies a transaction takes when
 * it starts are the only way to undo a change. getFacility answers the transaction that created
 * the object, even after that transaction has ended.
 */
class ModelObject implements TransactionObject {

    private final Transaction _transaction;
    final ClassConstant _metaClass;
    private final URI _uuid = URI.create("uuid:" + UUID.randomUUID());
    private Map<CMOFProperty, Object> _values = new HashMap<CMOFProperty, Object>();
    ModelObject _container;
    private CMOFProperty _containingProperty;
    boolean _deleted;

    ModelObject(Transaction transaction, ClassConstant metaClass) {
        _transaction = transaction;
        _metaClass = metaClass;
    }

    public Transaction getFacility() {
        return _transaction;
    }

    public Object get(CMOFProperty property) {
        if (property == MOFObject.META_CLASS) {
            return _metaClass;
        } else if (property == MOFObject.CONTAINER) {
            return _container;
        } else if (property == MOFObject.UUID) {
            return _uuid;
        } else if (property instanceof PropertyConstant && ((PropertyConstant<?, ?, ?>)property).getDerivedFrom() != null) {
            return get(((PropertyConstant<?, ?, ?>)property).getDerivedFrom());
        }
        Object value = _values.get(property);
        if (value == null && property.isMultiValued()) {
            value = new ListSet<Object>(this, property);
            _values.put(property, value);
        } else if (value == null && property.getType() == Boolean.class) {
            value = Boolean.FALSE;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private ListSet<Object> list(CMOFProperty property) {
        return (ListSet<Object>)get(property);
    }

    public void set(CMOFProperty property, Object value) {
        if (property.isReadOnly()) {
            throw new IllegalArgumentException(property + " is read-only");
        }
        if (property.isMultiValued()) {
            ListSet<Object> list = list(property);
            List<Object> items = new ArrayList<Object>((java.util.Collection<?>)value);
            while (!list.isEmpty()) {
                list.remove(list.size() - 1);
            }
            list.addAll(items);
            return;
        }
        Object old = _values.get(property);
        if (old == value) {
            return;
        }
        CMOFProperty opposite = property.getOpposite();
        if (opposite != null && opposite.isComposite()) {
            // This object's container end: the change goes through the container's side.
            if (_container != null && _containingProperty == opposite) {
                ((ModelObject)old).list(opposite).remove(this);
            }
            if (value != null) {
                ((ModelObject)value).list(opposite).add(this);
            }
            return;
        }
        if (old != null) {
            _values.remove(property);
            unlinked(property, old);
        }
        if (value != null) {
            _values.put(property, value);
            linked(property, value);
        }
    }

    /**
     * Called once value has been put into the property: takes a held object out of its former
     * container and sets the opposite end.
     */
    void linked(CMOFProperty property, Object value) {
        if (!(value instanceof ModelObject)) {
            return;
        }
        ModelObject target = (ModelObject)value;
        if (property.isComposite()) {
            target.detach();
            target._container = this;
            target._containingProperty = property;
        }
        CMOFProperty opposite = property.getOpposite();
        if (opposite != null) {
            if (opposite.isMultiValued()) {
                ListSet<Object> back = target.list(opposite);
                if (!back._items.contains(this)) {
                    back._items.add(this);
                }
            } else {
                Object former = target._values.put(opposite, this);
                if (former != null && former != this) {
                    ((ModelObject)former).drop(property, target);
                }
            }
        }
    }

    /**
     * Called once value has been taken out of the property: clears its container and the
     * opposite end.
     */
    void unlinked(CMOFProperty property, Object value) {
        if (!(value instanceof ModelObject)) {
            return;
        }
        ModelObject target = (ModelObject)value;
        if (property.isComposite() && target._container == this && target._containingProperty == property) {
            target._container = null;
            target._containingProperty = null;
        }
        CMOFProperty opposite = property.getOpposite();
        if (opposite != null) {
            target.drop(opposite, this);
        }
    }

    /**
     * Takes value out of the property without touching the other end.
     */
    private void drop(CMOFProperty property, Object value) {
        Object held = _values.get(property);
        if (held instanceof ListSet) {
            ((ListSet<?>)held)._items.remove(value);
        } else if (held == value) {
            _values.remove(property);
        }
    }

    private void detach() {
        if (_container == null) {
            return;
        }
        ModelObject container = _container;
        CMOFProperty property = _containingProperty;
        if (property.isMultiValued()) {
            container.list(property).remove(this);
        } else {
            container._values.remove(property);
            container.unlinked(property, this);
        }
    }

    /**
     * The objects this one holds through its composite properties.
     */
    List<ModelObject> getHeld() {
        List<ModelObject> held = new ArrayList<ModelObject>();
        for (CMOFProperty p : _metaClass.getAllAttributes()) {
            if (p.isComposite()) {
                Object v = _values.get(p);
                if (v instanceof ListSet) {
                    for (Object o : ((ListSet<?>)v)._items) {
                        held.add((ModelObject)o);
                    }
                } else if (v != null) {
                    held.add((ModelObject)v);
                }
            }
        }
        return held;
    }

    public void delete() {
        List<ModelObject> gone = new ArrayList<ModelObject>();
        gone.add(this);
        for (int i = 0; i < gone.size(); i++) {
            gone.get(i)._deleted = true;
            gone.addAll(gone.get(i).getHeld());
        }
        for (ModelObject o : _transaction._objects) {
            for (Map.Entry<CMOFProperty, Object> e : new ArrayList<Map.Entry<CMOFProperty, Object>>(o._values.entrySet())) {
                if (e.getValue() instanceof ListSet) {
                    ((ListSet<?>)e.getValue())._items.removeAll(gone);
                } else if (gone.contains(e.getValue())) {
                    o._values.remove(e.getKey());
                }
            }
        }
        _container = null;
        _containingProperty = null;
    }

    public boolean isDeleted() {
        return _deleted;
    }

    State saveState() {
        return new State();
    }

    /**
     * The values, container and deletion of this object at one moment.
     */
    class State {

        private final Map<CMOFProperty, Object> _savedValues = new HashMap<CMOFProperty, Object>();
        private final ModelObject _savedContainer = _container;
        private final CMOFProperty _savedContainingProperty = _containingProperty;
        private final boolean _savedDeleted = _deleted;

        State() {
            for (Map.Entry<CMOFProperty, Object> e : _values.entrySet()) {
                Object v = e.getValue();
                _savedValues.put(e.getKey(), v instanceof ListSet ? new ArrayList<Object>(((ListSet<?>)v)._items) : v);
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            Map<CMOFProperty, Object> values = new HashMap<CMOFProperty, Object>();
            for (Map.Entry<CMOFProperty, Object> e : _savedValues.entrySet()) {
                Object v = e.getValue();
                if (v instanceof List) {
                    ListSet<Object> live = list(e.getKey());
                    live._items = new ArrayList<Object>((List<Object>)v);
                    v = live;
                }
                values.put(e.getKey(), v);
            }
            _values = values;
            _container = _savedContainer;
            _containingProperty = _savedContainingProperty;
            _deleted = _savedDeleted;
        }
    }
}

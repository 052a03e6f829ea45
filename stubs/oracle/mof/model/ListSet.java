// Stand-in for the host's model repository: the live value of a many-valued property, an ordered
// list without duplicates. Adding or removing through it changes the model, containment and
// opposite ends included.
package oracle.mof.model;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import oracle.mof.cmof.CMOFProperty;

public class ListSet<E> extends AbstractList<E> {

    private final ModelObject _owner;
    private final CMOFProperty _property;
    List<E> _items = new ArrayList<E>();

    ListSet(ModelObject owner, CMOFProperty property) {
        _owner = owner;
        _property = property;
    }

    @Override
    public E get(int index) {
        return _items.get(index);
    }

    @Override
    public int size() {
        return _items.size();
    }

    @Override
    public boolean add(E e) {
        if (_items.contains(e)) {
            return false;
        }
        add(_items.size(), e);
        return true;
    }

    @Override
    public void add(int index, E e) {
        if (_items.contains(e)) {
            return;
        }
        _items.add(index, e);
        _owner.linked(_property, e);
    }

    @Override
    public E remove(int index) {
        E e = _items.remove(index);
        _owner.unlinked(_property, e);
        return e;
    }

    @Override
    public E set(int index, E e) {
        E old = remove(index);
        add(index, e);
        return old;
    }
}

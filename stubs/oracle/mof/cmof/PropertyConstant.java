// Stand-in for the host's model repository: a property of a metaclass. The type parameters only
// carry the callers' signatures: F as read from a FacilityObject, T as read from a
// TransactionObject, V as the value that is set.
package oracle.mof.cmof;

public class PropertyConstant<F, T, V> implements CMOFProperty {

    public static final int MANY = 1;
    public static final int COMPOSITE = 2;
    public static final int DERIVED = 4;
    public static final int DERIVED_UNION = 8;
    public static final int READ_ONLY = 16;

    private final ClassConstant _owner;
    private final String _name;
    private final Object _type;
    private final int _flags;
    private PropertyConstant<?, ?, ?> _opposite;
    private PropertyConstant<?, ?, ?> _derivedFrom;

    /**
     * @param owner the metaclass holding the property, or null for the reflective ones
     * @param type a ClassConstant for references, a Java class for data
     * @param flags a sum of MANY, COMPOSITE, DERIVED, DERIVED_UNION and READ_ONLY
     */
    public PropertyConstant(ClassConstant owner, String name, Object type, int flags) {
        _owner = owner;
        _name = name;
        _type = type;
        _flags = flags;
        if (owner != null) {
            owner.addAttribute(this);
        }
    }

    /**
     * Makes this property and the given one each other's opposite, and returns this property.
     */
    public PropertyConstant<F, T, V> oppositeOf(PropertyConstant<?, ?, ?> other) {
        _opposite = other;
        other._opposite = this;
        return this;
    }

    /**
     * Makes this derived property answer the value of the given one, and returns this property.
     */
    public PropertyConstant<F, T, V> derivedFrom(PropertyConstant<?, ?, ?> source) {
        _derivedFrom = source;
        return this;
    }

    /**
     * The property whose value this derived one answers, or null.
     */
    public PropertyConstant<?, ?, ?> getDerivedFrom() {
        return _derivedFrom;
    }

    public String getName() {
        return _name;
    }

    public Object getType() {
        return _type;
    }

    public boolean isMultiValued() {
        return (_flags & MANY) != 0;
    }

    public boolean isComposite() {
        return (_flags & COMPOSITE) != 0;
    }

    public boolean isDerived() {
        return (_flags & DERIVED) != 0;
    }

    public boolean isDerivedUnion() {
        return (_flags & DERIVED_UNION) != 0;
    }

    public boolean isReadOnly() {
        return (_flags & READ_ONLY) != 0;
    }

    public CMOFProperty getOpposite() {
        return _opposite;
    }

    @Override
    public String toString() {
        return (_owner == null ? "" : _owner.getName() + ".") + _name;
    }
}

// Stand-in for the host's model repository: a metaclass, with a name and its direct supertypes.
// It is itself the metaclass object the repository hands out.
package oracle.mof.cmof;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClassConstant implements CMOFClass, DynamicClass {

    private static final Map<String, ClassConstant> _byName = new HashMap<String, ClassConstant>();

    private final String _name;
    private final ClassConstant[] _supertypes;
    private final List<CMOFProperty> _ownAttributes = new ArrayList<CMOFProperty>();

    public ClassConstant(String name, ClassConstant... supertypes) {
        _name = name;
        _supertypes = supertypes;
        synchronized (_byName) {
            _byName.put(name, this);
        }
    }

    /**
     * The metaclass of that name, for the repository's own name-based URIs; null if none is loaded.
     */
    public static ClassConstant forName(String name) {
        synchronized (_byName) {
            return _byName.get(name);
        }
    }

    void addAttribute(CMOFProperty property) {
        _ownAttributes.add(property);
    }

    public String getName() {
        return _name;
    }

    public boolean isTypeOf(ClassConstant type) {
        if (type == this) {
            return true;
        }
        for (ClassConstant s : _supertypes) {
            if (s.isTypeOf(type)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasAttribute(CMOFProperty property) {
        return getAllAttributes().contains(property);
    }

    public Collection<CMOFProperty> getAllAttributes() {
        Set<CMOFProperty> all = new LinkedHashSet<CMOFProperty>();
        for (ClassConstant s : _supertypes) {
            all.addAll(s.getAllAttributes());
        }
        all.addAll(_ownAttributes);
        return new ArrayList<CMOFProperty>(all);
    }

    public Collection<CMOFProperty> getEnds() {
        return Collections.emptyList();
    }

    @Override
    public String toString() {
        return _name;
    }
}

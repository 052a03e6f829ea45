// Stand-in for the host's naming support: the names of the owner chain, outermost first, down to
// the object, joined by a separator.
package oracle.mof.naming;

import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class QualifiedNameBuilder implements Builder {

    private final Builder _builder;
    private final String _separator;

    /**
     * Plain names joined by ".".
     */
    public QualifiedNameBuilder() {
        this(null, ".");
    }

    public QualifiedNameBuilder(Builder builder, String separator) {
        _builder = builder;
        _separator = separator;
    }

    public String getName(FacilityObject fo) {
        String name = _builder == null ? EscapedNameBuilder.nameOf(fo) : _builder.getName(fo);
        FacilityObject container = (FacilityObject)fo.get(MOFObject.CONTAINER);
        return container == null ? name : getName(container) + _separator + name;
    }
}

// Stand-in for the host's model repository: the metaclass an object answers for MOFObject.META_CLASS.
package oracle.mof.cmof;

import java.util.Collection;

public interface DynamicClass {

    /**
     * True when this class is the given one or inherits from it.
     */
    boolean isTypeOf(ClassConstant type);

    /**
     * True when the property belongs to this class or to one of its supertypes.
     */
    boolean hasAttribute(CMOFProperty property);

    /**
     * The properties of this class and all its supertypes, supertypes first.
     */
    Collection<CMOFProperty> getAllAttributes();

    /**
     * The properties owned by associations rather than classes; this metamodel has none.
     */
    Collection<CMOFProperty> getEnds();
}

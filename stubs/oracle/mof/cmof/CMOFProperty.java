// Stand-in for the host's model repository: a property of a metaclass.
package oracle.mof.cmof;

public interface CMOFProperty {

    String getName();

    /**
     * The metaclass of the values, or null where the property holds plain data.
     */
    Object getType();

    boolean isMultiValued();

    boolean isComposite();

    boolean isDerived();

    boolean isDerivedUnion();

    boolean isReadOnly();

    CMOFProperty getOpposite();
}

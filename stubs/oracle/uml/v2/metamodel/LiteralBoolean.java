// Stand-in for the host's UML metamodel: the metaclass LiteralBoolean, a boolean literal.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface LiteralBoolean extends LiteralSpecification {

    ClassConstant ELEMENT$ = new ClassConstant("LiteralBoolean", LiteralSpecification.ELEMENT$);

    PropertyConstant<Boolean, Boolean, Boolean> VALUE =
        new PropertyConstant<Boolean, Boolean, Boolean>(ELEMENT$, "value",
            Boolean.class, 0);
}

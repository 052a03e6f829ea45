// Stand-in for the host's UML metamodel: the metaclass LiteralString, a string literal.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface LiteralString extends LiteralSpecification {

    ClassConstant ELEMENT$ = new ClassConstant("LiteralString", LiteralSpecification.ELEMENT$);

    PropertyConstant<String, String, String> VALUE =
        new PropertyConstant<String, String, String>(ELEMENT$, "value",
            String.class, 0);
}

// Stand-in for the host's UML metamodel: the metaclass LiteralUnlimitedNatural, an unlimited natural literal, its value kept as text.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;

public interface LiteralUnlimitedNatural extends LiteralSpecification {

    ClassConstant ELEMENT$ = new ClassConstant("LiteralUnlimitedNatural", LiteralSpecification.ELEMENT$);

    PropertyConstant<String, String, String> VALUE =
        new PropertyConstant<String, String, String>(ELEMENT$, "value",
            String.class, 0);
}

// Stand-in for the host's UML metamodel: the metaclass Enumeration, an enumeration.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Enumeration extends DataType {

    ClassConstant ELEMENT$ = new ClassConstant("Enumeration", DataType.ELEMENT$);
}

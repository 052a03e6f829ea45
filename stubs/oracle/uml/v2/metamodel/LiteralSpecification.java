// Stand-in for the host's UML metamodel: the metaclass LiteralSpecification, a literal value specification.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface LiteralSpecification extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("LiteralSpecification", PackageableElement.ELEMENT$);
}

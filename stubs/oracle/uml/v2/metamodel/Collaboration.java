// Stand-in for the host's UML metamodel: the metaclass Collaboration, a collaboration.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Collaboration extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("Collaboration", PackageableElement.ELEMENT$);
}

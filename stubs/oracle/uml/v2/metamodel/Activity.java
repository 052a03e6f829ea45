// Stand-in for the host's UML metamodel: the metaclass Activity, an activity.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;

public interface Activity extends UMLClass {

    ClassConstant ELEMENT$ = new ClassConstant("Activity", UMLClass.ELEMENT$);
}

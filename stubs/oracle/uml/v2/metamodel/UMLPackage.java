// Stand-in for the host's UML metamodel: the metaclass Package, a package.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

/**
 * Declares Package with composite MANY packagedElement, paired as the opposite of
 * PackageableElement.OWNING_PACKAGE.
 */
public interface UMLPackage extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("Package", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> PACKAGED_ELEMENT =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "packagedElement",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE).oppositeOf(PackageableElement.OWNING_PACKAGE);
}

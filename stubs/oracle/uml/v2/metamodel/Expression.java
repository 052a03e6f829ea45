// Stand-in for the host's UML metamodel: the metaclass Expression, an expression with operands.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.ListSet;
import oracle.mof.model.TransactionObject;

public interface Expression extends PackageableElement {

    /**
     * Unlike UML, where Expression is a ValueSpecification, this extends PackageableElement
     * directly.
     */
    ClassConstant ELEMENT$ = new ClassConstant("Expression", PackageableElement.ELEMENT$);

    PropertyConstant<String, String, String> SYMBOL =
        new PropertyConstant<String, String, String>(ELEMENT$, "symbol",
            String.class, 0);

    PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject> OPERAND =
        new PropertyConstant<ListSet<? extends FacilityObject>, ListSet<TransactionObject>, FacilityObject>(ELEMENT$, "operand",
            null, PropertyConstant.MANY | PropertyConstant.COMPOSITE);
}

// Stand-in for the host's UML metamodel: the metaclass OpaqueExpression, an expression in a language.
package oracle.uml.v2.metamodel;

import oracle.mof.cmof.ClassConstant;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.ListSet;

/**
 * Declares the OpaqueExpression metaclass constant under PackageableElement, plus language and
 * body String properties flagged MANY.
 */
public interface OpaqueExpression extends PackageableElement {

    ClassConstant ELEMENT$ = new ClassConstant("OpaqueExpression", PackageableElement.ELEMENT$);

    PropertyConstant<ListSet<String>, ListSet<String>, String> LANGUAGE =
        new PropertyConstant<ListSet<String>, ListSet<String>, String>(ELEMENT$, "language",
            String.class, PropertyConstant.MANY);

    PropertyConstant<ListSet<String>, ListSet<String>, String> BODY =
        new PropertyConstant<ListSet<String>, ListSet<String>, String>(ELEMENT$, "body",
            String.class, PropertyConstant.MANY);
}

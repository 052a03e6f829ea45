/*
 * Gives a diagram mediator the name, owner's qualified name and stereotype text of a model
 * element. The name and owner come from the element's NamedElement properties. The stereotype text
 * is taken from a shared stereotype signature helper with its outer characters trimmed. Attaching
 * a model through attachModel is refused with an exception.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.mof.edit.interactor.StereotypeSignatureHelper;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.uml.config.MGMediator;
import oracle.mof.model.FacilityObject;
import oracle.mof.naming.Builder;
import oracle.mof.naming.QualifiedNameBuilder;
import oracle.uml.v2.metamodel.NamedElement;

public class PackageableElementMediator extends MGMediator
{

    /**
     * Stands in for an element whose name is null.
     */
    protected final static String NO_NAME = "<no-name>";

    /**
     * A single helper instance is shared by every mediator and every element.
     */
    private final static SignatureHelper _stereoSignature = new StereotypeSignatureHelper();

    public PackageableElementMediator(ModelerConfig config)
    {
        super(config);
    }

    protected String getName(ModelerContext context, Object element)
    {
        // The element must be a FacilityObject; any other type fails the cast.
        FacilityObject fo = (FacilityObject) element;
        String name = (String) fo.get(NamedElement.NAME);
        return name != null ? name : NO_NAME;
    }

    protected String getPackage(ModelerContext context, Object element)
    {
        FacilityObject fo = (FacilityObject) element;
        // Whatever owns the element supplies the qualified name, and an element with no owner
        // yields an empty string.
        FacilityObject pack = (FacilityObject) fo.get(NamedElement.OWNER);
        if (pack != null)
        {
            Builder nameBuilder = new QualifiedNameBuilder();
            return nameBuilder.getName(pack);
        }
        return "";
    }

    protected String getStereotype(ModelerContext context, Object element)
    {
        String signature = _stereoSignature.getSignature(element);

        // Drops the first and last characters of the signature, so the signature must be at least
        // two characters long or substring throws.
        return signature.substring(1, signature.length() - 1);
    }

    /**
     * Do not use this method.
     */
    @Deprecated
    public void attachModel(ModelerContext context, IlvGraphic parentGraphic, IlvGraphic graphic)
    {
        throw new UnsupportedOperationException();
    }

}

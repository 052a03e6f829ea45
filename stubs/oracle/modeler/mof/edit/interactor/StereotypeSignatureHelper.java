// Stand-in for the host's stereotype signature helper: the keyword of an element's metaclass in
// guillemets, such as «class» or «interface».
package oracle.modeler.mof.edit.interactor;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;

public class StereotypeSignatureHelper implements SignatureHelper {

    public String getSignature(Object object) {
        String name = ((CMOFClass)((FacilityObject)object).get(MOFObject.META_CLASS)).getName();
        return "\u00ab" + Character.toLowerCase(name.charAt(0)) + name.substring(1) + "\u00bb";
    }

    /**
     * The keyword is not edited here.
     */
    public boolean updateSignature(Object object, String signature) {
        return false;
    }
}

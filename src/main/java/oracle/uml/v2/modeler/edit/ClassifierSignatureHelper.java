/*
 * Shows a classifier as visibility, capitalized kind text and name, and parses such text back into
 * visibility and name. The kind comes from a shared StereotypeSignatureHelper whose output loses
 * its first and last characters before its first letter is upper-cased. On update an optional
 * Class or Interface keyword is matched case-insensitively but not stored; only visibility and
 * name are written.
 */
package oracle.uml.v2.modeler.edit;

import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.util.BundleLoader;
import oracle.modeler.mof.edit.interactor.StereotypeSignatureHelper;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.NamedElement;

/**
 * SignatureHelper class to format the signature of classifiers. A triplet
 * of (visibility type name).
 */
public class ClassifierSignatureHelper implements SignatureHelper {

    private static final SignatureHelper _stereoSignature = 
      new StereotypeSignatureHelper();
    
    public ClassifierSignatureHelper() {
    }
    
    // SignatureHelper Methods
    //

    @Override
    public String getSignature(Object object) {
        if (object == null) {
            return "";
        }
        final FacilityObject fo = (FacilityObject)object;
        final StringBuilder sb = new StringBuilder();
        String storedVis = (String)fo.get(NamedElement.VISIBILITY);
        // A classifier with no stored visibility is shown as public.
        if (storedVis == null) storedVis = "public";
        sb.append(VisibilitySignatureUtil.getDisplayVisibility(storedVis));
        sb.append(" ");
        int typePos = sb.length();
        final String typeStr = _stereoSignature.getSignature(fo);
        // Drops one character at each end of the stereotype signature; typePos marks where the
        // kept text starts so its first letter can be capitalized.
        sb.append(typeStr.substring(1, typeStr.length() - 1));
        sb.setCharAt(typePos, Character.toUpperCase(sb.charAt(typePos)));
        sb.append(" ");
        sb.append((String)fo.get(NamedElement.NAME));
        return sb.toString();
    }

    @Override
    public boolean updateSignature(Object object, String signature) 
                    throws SyntaxException {
        if (object == null) {
            return false;
        }
        Pattern p = 
           Pattern.compile("\\A\\s*([-#+~]?)\\s*(?:((?iu:Class|Interface))\\s+)?(\\S+)\\s*\\Z");
        Matcher m = p.matcher(signature);
        if (m.find()) {
            TransactionObject to = (TransactionObject)object;
            to.set(NamedElement.VISIBILITY, VisibilitySignatureUtil.getPersistedVisibility(m.group(1)));
            to.set(NamedElement.NAME, m.group(3));
            return true;
        } else if ("".equals(signature.trim())) {
            return false;
        } else {
            final ResourceBundle bundle =
              BundleLoader.getBundle("oracle.uml.v2.clazz.res.ModelerResource",
                                      getClass().getClassLoader());
            final String msg =
              bundle.getString("InnerSyntaxError.text");
            throw new SyntaxException(msg);
        }
    }
}

/*
 * Reads and writes a MultiplicityElement's bounds as interval text such as "0..*", "1..5" or "3".
 * The lower bound is a LiteralInteger value and the upper a LiteralUnlimitedNatural value, both
 * held as strings; a missing literal is created in the element's transaction when written.
 */
package oracle.uml.v2.modeler.edit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.modeler.shape.edit.SignatureHelper;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.LiteralInteger;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.MultiplicityElement;

/**
 * Signature helper that returns multiplicty formatted as an interval.
 */
public class MultiplicitySignatureHelper implements SignatureHelper {

    public MultiplicitySignatureHelper() {
    }

    @Override
    public String getSignature(Object object) {
        final FacilityObject fo = (FacilityObject)object;
        final FacilityObject lowVal = (FacilityObject)fo.get(MultiplicityElement.LOWER_VALUE);
        String lowStr = "1";
        // An absent lower literal means "1", while a present literal with no text means "0"; the
        // upper bound below follows the same rule.
        if (lowVal != null) {
            final String lVal = (String)lowVal.get(LiteralInteger.VALUE);
            if (lVal != null && !lVal.isEmpty()) {
                lowStr = lVal;
            } else {
                lowStr = "0";
            }
        }
        final FacilityObject highVal = (FacilityObject)fo.get(MultiplicityElement.UPPER_VALUE);
        String highStr = "1";
        if (highVal != null) {
            final String hVal = (String)highVal.get(LiteralUnlimitedNatural.VALUE);
            if (hVal != null && !hVal.isEmpty()) {
                highStr = hVal;
            } else {
                highStr = "0";
            }
        }
        // Equal bounds collapse to one number and 0 to * collapses to "*"; 1 and * give "1..*".
        if (lowStr.equals(highStr))
            return lowStr;
        else if (highStr.equals("*") && lowStr.equals("0"))
            return highStr;
        return lowStr + ".." + highStr;
    }

    public boolean updateSignature(Object object, String signature) {
        Pattern p = 
            Pattern.compile("\\A\\s*([\\d]*)\\s*\\.*\\s*((?:\\*|[\\d]+)?)\\Z");
        Matcher m = p.matcher(signature);
        if (m.find()) {
            TransactionObject to = (TransactionObject)object;
            final String lowStr = m.group(1); 
            String highStr = m.group(2);

            TransactionObject lowVal =
                (TransactionObject)to.get(MultiplicityElement.LOWER_VALUE);
            if (lowVal == null) {
                lowVal = to.getFacility().createInstance(LiteralInteger.ELEMENT$);
            }
            // An empty lower part is stored as "0", so "*" is saved as 0 to *.
            lowVal.set(LiteralInteger.VALUE, (lowStr.isEmpty())? "0"  : lowStr);
            to.set(MultiplicityElement.LOWER_VALUE, lowVal);
            
            // Without an upper part the upper bound copies the lower text, so "3" is saved as 3 to
            // 3.
            if (highStr.isEmpty()) {
              highStr = lowStr;
            }
            
            TransactionObject highVal =
                (TransactionObject)to.get(MultiplicityElement.UPPER_VALUE);
            if (highVal == null) {
                highVal = 
                    to.getFacility().createInstance(LiteralUnlimitedNatural.ELEMENT$);
            }
            highVal.set(LiteralUnlimitedNatural.VALUE, (highStr));
            to.set(MultiplicityElement.UPPER_VALUE, highVal);
            return true;
        } else {
            // Text that does not match changes nothing and returns false rather than throwing
            // SyntaxException.
            return false;
        }
    }
}

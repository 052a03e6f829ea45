/*
 * Formats a UML Property as an editable attribute signature and parses edited text back onto it.
 * The output is the visibility, an optional "/" for derived, the colon-escaped name, " : " with
 * the type text from a ReferenceSignatureHelper on Property.TYPE, and a bracketed upper
 * multiplicity when it is not "1". Parsing splits the text on unescaped colons and reads
 * visibility, derived flag and name from the first piece. It then reads the type and an optional
 * bracketed upper bound from the rest, writes a lower bound of "1" and the upper bound, and hands
 * the type to the same reference helper.
 */
package oracle.uml.v2.modeler.edit;

import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.javatools.util.BundleLoader;
import oracle.modeler.shape.edit.DefaultSignatureHelper;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.modeler.shape.edit.SyntaxException;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.mof.util.BackslashEscaper;
import oracle.mof.util.Splitter;
import oracle.uml.v2.metamodel.LiteralInteger;
import oracle.uml.v2.metamodel.LiteralUnlimitedNatural;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.Property;

/**
 * Adapter to provide SignatureHelper capability to Attributes.
 */
public class AttributeSignatureHelper
    implements SignatureHelper, DefaultSignatureHelper {

    private static final String DEFAULT_SIGNATURE = "  attr : String";
    private static final String DEFAULT_TYPE_LITERAL = "String";
    /**
     * Escapes colons in names so the colon split in updateSignature does not cut a name that
     * contains one.
     */
    private final BackslashEscaper _sCharsEscaper = new BackslashEscaper(":");
    private final BackslashEscaper _sBackEscaper = new BackslashEscaper("\\");
    private final StringAggregator _colonAggregator =
        new StringAggregator(":");
    /**
     * Formats and updates the Property.TYPE reference; built once from the constructor flags.
     */
    private ReferenceSignatureHelper _typeHelper;
    private boolean _showVisbility;
    private boolean _showType;

    public AttributeSignatureHelper() {
        // Shows path, visibility and type, and hides the no-type form.
        this(true, true, true, false);
    }

    public AttributeSignatureHelper(boolean showPath, boolean showVisibility,
  				    boolean showType,
  				    boolean showNoType) {
      	_typeHelper =  
  	    new ReferenceSignatureHelper(Property.TYPE, showPath, showNoType);
        _showVisbility = showVisibility;
        _showType = showType;
    }
    
    // SignatureHelper Methods
    //
  
     /**
     *Returns a String representing the attribute.
     *It can be taken apart again by the update operation below.
     * @param object An object to be queried for the value. 
     * @return The signature.
      */  
    @Override
    public String getSignature(Object object) {

        final FacilityObject fo = (FacilityObject)object;
        final StringBuilder sb = new StringBuilder();
        if (_showVisbility) {
            // A property with no stored visibility is shown as private.
            String storedVis = (String)fo.get(Property.VISIBILITY);
            if (storedVis == null) {
                storedVis = "private";
            }
            final String vis =
                VisibilitySignatureUtil.getDisplayVisibility(storedVis);
            sb.append(vis);
            sb.append(" ");
        }
        final Boolean isDerived = (Boolean)fo.get(Property.IS_DERIVED);
        if (isDerived) {
            sb.append("/");
        }
        _sCharsEscaper.escapeString((CharSequence)fo.get(Property.NAME), sb);
        
        if (_showType) {
          sb.append(" : ");
          sb.append(_typeHelper.getSignature(fo));
        }
        final FacilityObject upper =
            (FacilityObject)fo.get(Property.UPPER_VALUE);
        // With no upper literal, or one without a value, the multiplicity counts as "1" and
        // nothing is appended; an upper of "*" appends " [*]".
        String multiplicity = "1";
        if (upper != null && upper.get(LiteralUnlimitedNatural.VALUE) != null) {
            multiplicity = (String)upper.get(LiteralUnlimitedNatural.VALUE);
        }
        if (multiplicity != null && !"1".equals(multiplicity)) {
            sb.append(" [");
            sb.append(multiplicity);
            sb.append("]");
        }
        return sb.toString();
    }
    
   /**
    * Sets the state of the item from the given signature string.
    * @param object  The target of the operation, may be a transaction object
    * @param signature The argument in String form. 
    * @return The result of updating the type, or false for an empty signature. 
    * @throws SyntaxException 
    */
    @Override
    public boolean updateSignature(Object object, String signature) 
                           throws SyntaxException { 
        final Splitter splitter = new Splitter(_sCharsEscaper, ":");
        final List<String> splitStr = splitter.split(signature);
        // Blank text skips parsing and reaches the return of false below.
        if (splitStr.size() >= 1 && !"".equals(signature.trim())) {
            final String attName = splitStr.get(0).trim();
            // Everything after the first piece is passed to _colonAggregator to form the type
            // text.
            final String attType = _colonAggregator.build(splitStr, 1);
            
            Pattern namePattern = 
                Pattern.compile("\\A\\s*([-#+~]?)\\s*(/?)\\s*([ \\S]*)\\s*\\Z");
            Matcher m = namePattern.matcher(attName);
            TransactionObject to = (TransactionObject)object;

            if (m.find()) {
                to.set(Property.VISIBILITY,
                    VisibilitySignatureUtil.getPersistedVisibility(m.group(1)));
                // Set from whether "/" was present, so leaving it out clears the derived flag.
                to.set(Property.IS_DERIVED, !m.group(2).isEmpty());
                to.set(NamedElement.NAME, m.group(3).trim());

                final StringBuilder sb = new StringBuilder();
                _sBackEscaper.escapeString(attType, sb);
                Pattern typePattern =
                    Pattern.compile("\\A\\s*([[ \\S]&&[^\\[]]*)\\s*(?:\\[([^\\]]+)\\])?\\s*\\Z");
                m = typePattern.matcher(sb.toString());
                        if (m.find()) {
                          final Transaction t = to.getFacility();
                            TransactionObject lower =
                                (TransactionObject)to.get(Property.LOWER_VALUE);
                            if (lower == null) {
                                lower = t.createInstance(LiteralInteger.ELEMENT$);
                            }
                            // The lower bound is written as "1" whatever the text held; an
                            // existing literal is reused, otherwise one is created in the same
                            // transaction.
                            lower.set(LiteralInteger.VALUE, "1");
                            to.set(Property.LOWER_VALUE, lower);

                            final String upperStr = m.group(2);
                            TransactionObject upper =
                                (TransactionObject)to.get(Property.UPPER_VALUE);
                            if (upper == null) {
                                upper =
                                    t.createInstance(LiteralUnlimitedNatural.ELEMENT$);
                            }

                            // With no bracket the upper bound goes back to "1", so deleting "[*]"
                            // from the text makes the attribute single-valued again.
                            upper.set(LiteralUnlimitedNatural.VALUE,
                                (upperStr == null) ? "1" : upperStr);
                            to.set(Property.UPPER_VALUE, upper);
                            // The result of the whole update is whatever the type helper returns
                            // for the type text.
                            return _typeHelper.updateSignature(to, m.group(1));
                        }
                    }
            }
    
        // Reached for blank text or when either pattern fails. Blank text returns false and any
        // other text throws SyntaxException.
        if ("".equals(signature.trim())) {
          return false;
        } else {
          final ResourceBundle bundle =
              BundleLoader.getBundle("oracle.uml.v2.clazz.res.ModelerResource",
                  getClass().getClassLoader());
          final String msg =
              bundle.getString("AttributeSyntaxError.text");
          throw new SyntaxException(msg);
        }
    }
    
    /**
    * Obtain the default signature for attribute. Text for empty attribute. 
    * @return Returns the default signautre
    */
    @Override
    public String getDefaultSignature() {
        return DEFAULT_SIGNATURE;
    }
    
}

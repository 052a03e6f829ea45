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
import oracle.mof.model.TransactionObject;
import oracle.mof.util.BackslashEscaper;
import oracle.mof.util.Splitter;
import oracle.uml.v2.metamodel.Operation;
import oracle.uml.v2.metamodel.Parameter;
import oracle.uml.v2.metamodel.UMLClass;

/**
 * This class help the way FacilityObject(uml operation) is rendered.
 *
 * @see SignatureHelper
 */
public class OperationSignatureHelper implements SignatureHelper,
                                                 DefaultSignatureHelper
{
  private static final String DEFAULT_SIGNATURE = "  oper (p1 : String) : void";
  
  /**
   * Escapes colons in parameter names, so the splitter below cuts a parameter entry only at its
   * first unescaped colon, between the name and the type.
   */
  private final BackslashEscaper _sCharsEscaper = new BackslashEscaper(":");
  private final BackslashEscaper _sBackEscaper = new BackslashEscaper("\\");
  private final Splitter _splitter = new Splitter(_sCharsEscaper, ":");
  /**
   * Rejoins the pieces after the name with colons, so colons inside the type text survive the
   * split.
   */
  private final StringAggregator _colonAggregator = new StringAggregator(":");
  private ReferenceSignatureHelper _paramHelper;
  private MultiplicitySignatureHelper _multHelper;
  private boolean _showParameters;
  private boolean _showParameterNames;
  private boolean _showVisibility;
  private boolean _showReturnType;

/** 
 * Creates a helper that shows parameters, parameter names, visibility,
 * return type and paths.
 */
  public OperationSignatureHelper()
  {
    // Placeholder text for missing types is off by default.
    this(true, true, true, true, true, false);
  }

/**
 *                                   
 * @param showParameters show parameter section.
 * @param showParameterNames show parameter names in parameter section.
 * @param showVisibility show visibility modifiers for properties and operations.
 * @param showReturnType show return type section.
 * @param showPath  show qualified name in paths to referenced elements.
 * @param showNoType use a placeholder text when a type is not specified.
 */
  public OperationSignatureHelper(boolean showParameters,
                                boolean showParameterNames,
                                boolean showVisibility,
                                boolean showReturnType,
                                boolean showPath,
                                boolean showNoType)
  {
    _paramHelper = 
      new ReferenceSignatureHelper(Parameter.TYPE, showPath, showNoType);
    _multHelper = new MultiplicitySignatureHelper();
    _showParameters = showParameters;
    _showParameterNames = showParameterNames;
    _showVisibility = showVisibility;
    _showReturnType = showReturnType;
  }
/**
 * Returns a signature string for the given operation. 
 * @param o operation.
 * @return signature string.
 */
  public String getSignature(Object o) {
    FacilityObject fo = (FacilityObject)o;
    StringBuilder sb = new StringBuilder();
    if (_showVisibility) {
      String storedVis = (String)fo.get(Operation.VISIBILITY);
      // An operation with no stored visibility is shown as public.
      if (storedVis == null) storedVis = "public";
      sb.append(VisibilitySignatureUtil.getDisplayVisibility(storedVis));
      sb.append(" ");
    }
    
    sb.append((String)fo.get(Operation.NAME));
    sb.append("(");
    List<? extends FacilityObject> params = 
      (List<? extends FacilityObject>)fo.get(Operation.OWNED_PARAMETER);
    FacilityObject returnParam = null;
    
    // With parameters hidden, "..." appears whenever the operation owns any parameter, even if it
    // is only a return parameter. With no parameters the signature shows "()".
    if (params.size() > 0) {
      if (_showParameters) {
        for (int i = 0; i < params.size(); i++) {
          FacilityObject param = params.get(i);
          if ("return".equals(param.get(Parameter.DIRECTION))) {
            returnParam = param;
          } else {
            // A comma goes before every shown parameter except the first. When the return
            // parameter sits at index 0, index 1 is the first one shown, so [return, a, b] gives
            // "a, b".
            if ((i > 0) && ((i != 1) || (returnParam == null))) {
              sb.append(", ");
            }
            buildParamString(sb, param);
          }  
        }
      } else {
        sb.append("...");
        for (FacilityObject param : params) {
          if ("return".equals(param.get(Parameter.DIRECTION))) {
            returnParam = param;
          }
        }
      }
    }
    sb.append(")");
    // The return type is shown only when a return parameter exists. Without one, the signature
    // ends at ")".
    if (_showReturnType && (returnParam != null)) {
      sb.append(" : ");
      sb.append(_paramHelper.getSignature(returnParam));
    }  
    return sb.toString();
  }
  
  private void buildParamString(StringBuilder sb, FacilityObject param) {
    if (_showParameterNames) {
      _sCharsEscaper.escapeString((CharSequence)param.get(Parameter.NAME), sb);
      sb.append(":");
    }  
    sb.append(_paramHelper.getSignature(param)); 
    String mult = _multHelper.getSignature(param);
    // Multiplicities "0" and "1" are left out. Any other value, for example "*", is appended as
    // "[*]".
    if (!mult.equals("0") && !mult.equals("1")) {
      sb.append("[");
      sb.append(mult);
      sb.append("]");
    }    
  }  
/**
 * Parses the signature to update the operation 
 * @param o The operation to update.
 * @param signature parsed to get values to apply.
 * @throws SyntaxException if the signature is invalid
 * @return false if an illegal value is provided. Otherwise true.
 */
  public boolean updateSignature(Object o, String signature) 
    throws SyntaxException
  {
/* \A\s*                       - start of string and optional leading spaces  
 * ([-#+~]?)                   - optional visibility
 * \s*
 * ([ \S&&[^(]]+)              - one or more name characters, no (
 * \s*
 * (?:\(([^)]*)\))?            - optional group of parameters, exterior 
 *                               parentheses, non-capturing group
 * (?:\s*:\s*([ \S]+))?        - optional non-capturing group for return type
 * \s*\Z                       - optional trailing spaces, end of string         
 */    
    Pattern pattern = Pattern.compile(
 "\\A\\s*([-#+~]?)\\s*([ \\S&&[^(]]+)\\s*(?:\\(([^)]*)\\))?(?:\\s*:\\s*([ \\S]+))?\\s*\\Z");
    Matcher matcher = pattern.matcher(signature);
    if (!"".equals(signature.trim()) && matcher.find()) {
      String[] splitParams = new String[0];
      String paramString = matcher.group(3);
      if (paramString != null) {
        paramString = paramString.trim();
        if (!"".equals(paramString)) {
          // A limit of -1 keeps trailing empty entries, so "a:int," yields two entries.
          String[] params = paramString.split(",", -1);
          // Each entry takes three slots: the type text, the trimmed name, and the multiplicity,
          // which is null when there is no bracket.
          splitParams = new String[params.length * 3];
          int i = 0; 
/* \A        - start     
 * \s*       - followed by 0 or more spaces
 * ([[ \S]&&[^\[]]*)  - captured group of any characters SPACE, or Non-Whitespace, except [ (left square), repeated 0 or more times
 * \s*       - followed by 0 or more any whitespaces
 * (?:\[([^\]]+)\])? - optional non-capturing group of literal [ ] enclosing a capture group of any character that is not ], 1 or more times
 * \s*         - followed by 0 or more any whitespaces
 * \Z        - end
 */
          Pattern typePattern = 
            Pattern.compile("\\A\\s*([[ \\S]&&[^\\[]]*)\\s*(?:\\[([^\\]]+)\\])?\\s*\\Z");
          for (String param : params) {
            List<String> splitStr = _splitter.split(param);
            String paramType = _colonAggregator.build(splitStr, 1);
            Matcher typeMatcher = typePattern.matcher(paramType);
            if (typeMatcher.find()) {
              StringBuilder sb = new StringBuilder();
              _sBackEscaper.escapeString(typeMatcher.group(1), sb);
              splitParams[i++] = sb.toString();
              splitParams[i++] = splitStr.get(0).trim();
              splitParams[i++] = typeMatcher.group(2);   
            } else {
              // A type with an empty or unclosed bracket is an illegal value; nothing is updated.
              return false;
            }
          }   
        }
      }
      TransactionObject fo = (TransactionObject)o;
      fo.set(Operation.VISIBILITY, 
             VisibilitySignatureUtil.getPersistedVisibility(matcher.group(1)));
      String name = matcher.group(2).trim();
      fo.set(Operation.NAME, name);
      
      List<TransactionObject> paramList = 
        (List<TransactionObject>)fo.get(Operation.OWNED_PARAMETER);
      TransactionObject[] paramArray = 
        paramList.toArray(new TransactionObject[paramList.size()]);
      // Existing parameters are reused in list order. The return parameter is taken out of the
      // list and kept aside, so an in parameter never overwrites it.
      int pArrayInd = 0;
      TransactionObject retParam = null;
      for (int i = 0; i < splitParams.length; i++) {
        if (pArrayInd < paramArray.length) {
          if ("return".equals(paramArray[pArrayInd].get(Parameter.DIRECTION))) {
            retParam = paramArray[pArrayInd++];
            paramList.remove(retParam);
          }
        }  
        TransactionObject pfo;  
        if (pArrayInd < paramArray.length) {
          pfo = paramArray[pArrayInd++];
        } else {
          pfo = 
              fo.getFacility().createInstance(Parameter.ELEMENT$);
          // A new parameter is created only when the signature lists more entries than the
          // operation already has.
          paramList.add(pfo);
        }
        // Parsing stops at the first rejected type or multiplicity, but the visibility, the name
        // and the earlier parameters stay updated.
        if (!_paramHelper.updateSignature(pfo, splitParams[i])) {
          return false;
        }  
        // Each ++i steps to the next slot of the current triple.
        pfo.set(Parameter.NAME, splitParams[++i]);
        if (splitParams[++i] != null && !_multHelper.updateSignature(pfo, splitParams[i])) {
          return false;
        }  
      }  
      // Parameters beyond those in the signature are removed and deleted. A return parameter is
      // the exception: it is only removed, so it can be reused below.
      for (int n = paramArray.length - 1; n >= pArrayInd; n--) {
        paramList.remove(paramArray[n]);
        if ("return".equals(paramArray[n].get(Parameter.DIRECTION))) {
          retParam = paramArray[n];
        } else {
          paramArray[n].delete();
        }  
      }  
/* Without an explicit return type, a void return parameter is used, except
 * for an operation named like its owning class, which gets no return
 * parameter.
 */ 
      if (matcher.group(4) != null) {
        if (retParam == null) {
          retParam = fo.getFacility().createInstance(Parameter.ELEMENT$);
        }
        // The return parameter was removed from the list by one of the loops above. Adding it back
        // here places it after all in parameters.
        paramList.add(retParam);
        retParam.set(Parameter.DIRECTION, "return");
        return _paramHelper.updateSignature(retParam, matcher.group(4));
      } else  {
        TransactionObject classTO = 
          (TransactionObject)fo.get(Operation.CLASS);
        if (classTO != null) {
          String className = (String)classTO.get(UMLClass.NAME);
          // An operation named like its owning class gets no return parameter, and any existing
          // one is deleted.
          if (!className.equals(name)) {
            if (retParam == null) {
              retParam = fo.getFacility().createInstance(Parameter.ELEMENT$);
            }  
            retParam.set(Parameter.DIRECTION, "return");
            paramList.add(retParam);
            return _paramHelper.updateSignature(retParam, "void");
          } else if (retParam != null) {
            retParam.delete();
          }  
          return true;
        } else {
          // Without an owning class there is no name to compare against, so a void return is
          // always set.
          if (retParam == null) {
            retParam = fo.getFacility().createInstance(Parameter.ELEMENT$);
          }  
          retParam.set(Parameter.DIRECTION, "return");
          paramList.add(retParam);
          return _paramHelper.updateSignature(retParam, "void");
        }  
      }  
    } else {
      // A blank signature returns false. Any other text that does not match the pattern throws a
      // SyntaxException with a localized message.
      if ("".equals(signature.trim())) {
        return false;
      }                                  
      ResourceBundle bundle = 
        BundleLoader.getBundle("oracle.uml.v2.clazz.res.ModelerResource", 
                               this.getClass().getClassLoader());                        
      String msg = bundle.getString("OperationSyntaxError.text");
      throw new SyntaxException(msg);
    }
  }
  
  @Override
  public String getDefaultSignature() {
      return DEFAULT_SIGNATURE;
  }
}

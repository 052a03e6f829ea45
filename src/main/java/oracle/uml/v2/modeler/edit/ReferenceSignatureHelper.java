/*
 * Renders and edits the element that one reference property of a model element points to, such as
 * a parameter's type. getSignature reads the referenced element and shows either its dotted
 * qualified name or its escaped simple name. When no element is referenced, it shows a
 * resource-bundle placeholder or an empty string. updateSignature runs the other way: an empty
 * text clears the reference, and any other text is resolved to an element and stored.
 * setEmptyValue and setValue are protected, so subclasses can change either step.
 */
package oracle.uml.v2.modeler.edit;

import java.net.URI;
import java.util.ResourceBundle;

import oracle.javatools.util.BundleLoader;
import oracle.modeler.shape.edit.SignatureHelper;
import oracle.mof.cmof.CMOFClass;
import oracle.mof.cmof.CMOFProperty;
import oracle.mof.cmof.MetaModelManager;
import oracle.mof.cmof.PropertyConstant;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.mof.naming.Builder;
import oracle.mof.naming.EscapedNameBuilder;
import oracle.mof.naming.MOFURICreator;
import oracle.mof.naming.QualifiedNameBuilder;
import oracle.mof.util.BackslashEscaper;
import oracle.mof.util.Escaper;
import oracle.mof.util.Splitter;
import oracle.uml.v2.metamodel.NamedElement;

/**
 * This class use to get the signature of the referenced property.
 * 
 * @see SignatureHelper
 */
public class ReferenceSignatureHelper implements SignatureHelper
{
  /**
   * The property this helper reads and writes; setValue also uses its metamodel type as the leaf
   * type when resolving a typed name.
   */
  private PropertyConstant<FacilityObject, TransactionObject, ?>
    _referenceProp;
  private boolean _showPath;
  private boolean _showNoType;
  /**
   * Shared by all instances; it backslash-escapes "." and ":" inside names so they are not read as
   * separators.
   */
  private static final Escaper _escaper = new BackslashEscaper(".:");
  /**
   * Builds qualified names whose segments are escaped by _escaper and joined with ".".
   */
  private Builder _nameBuilder =
    new QualifiedNameBuilder(new EscapedNameBuilder(_escaper), ".");
    

  /**
 * Create a reference helper.
 *
 * @param referenceProp property which contains the reference to the referenced fo.        
 */
  public ReferenceSignatureHelper(PropertyConstant<FacilityObject, TransactionObject, ?>
                                  referenceProp, boolean showPath)
  {
    this(referenceProp, showPath, false);
  }
  
  public ReferenceSignatureHelper(PropertyConstant<FacilityObject, TransactionObject, ?>
                                  referenceProp, boolean showPath, boolean showNoType)
  {
    _referenceProp = referenceProp;
    _showPath = showPath;
    _showNoType = showNoType;
  }
  /**
   * get the signature of the referenced property in the specified facility
   * object.
   *
   * @param object facility object.
   *
   * @return signature string.
   */
  public String getSignature(Object object)
  {
    FacilityObject fo = (FacilityObject)object;
    // Null when the element has no reference set yet, for example an untyped parameter.
    FacilityObject refObject = (FacilityObject)fo.get(_referenceProp);
    if (refObject != null){
      if (_showPath) {
        return _nameBuilder.getName(refObject);
      }           
      StringBuilder sb = new StringBuilder();                        
      _escaper.escapeString((CharSequence)refObject.get(NamedElement.NAME), sb);
      return sb.toString();
    } else if (_showNoType) {                           
      ResourceBundle bundle = 
        BundleLoader.getBundle("oracle.uml.v2.clazz.res.ModelerResource", 
                               this.getClass().getClassLoader());
      // The placeholder text comes from the resource bundle, so it depends on the loaded locale
      // resources.
      return bundle.getString("NoTypeForReference.text");
    } else {  
      return "";
    }  
  }

  /**
   * update the specified object with the supplied signature.
   *
   * @param object
   *
   * @param signature
   *
   * @return true.
   */
  public boolean updateSignature(Object object, String signature)
  {
    TransactionObject fo = (TransactionObject)object;
    TransactionObject refObject = (TransactionObject)fo.get(_referenceProp);
    // Null or empty text clears the reference instead of trying a lookup.
    if ((signature == null) || "".equals(signature)) {
      setEmptyValue(fo, refObject);
    } else {
      setValue(fo, refObject, signature);
    }
    // Returns true whenever it completes, even when setValue fails to find the element.
    return true;
  }
  
  /**
   * refObject is the current referenced element; this default ignores it and just sets the
   * reference to null.
   */
  protected void setEmptyValue(TransactionObject fo, 
                               TransactionObject refObject) {
    fo.set(_referenceProp, null);
  }
  
  protected void setValue(TransactionObject fo, TransactionObject refObject, 
                             String signature) {

    // Accepts UML-style "::" separators, so "shop::Order" is looked up as "shop.Order".
    signature = signature.replaceAll("::", ".");
    MetaModelManager manager = fo.getFacility().getManager();                           
    CMOFClass namedElement = 
      (CMOFClass)manager.getElement(NamedElement.ELEMENT$);
    CMOFProperty refProp = (CMOFProperty)manager.getElement(_referenceProp);

    CMOFClass leafType = (CMOFClass)refProp.getType();
    MOFURICreator uriCreator = 
        new MOFURICreator(new Splitter(new BackslashEscaper("."), "\\."), 
                          namedElement, leafType);
    try {                      
      URI refURI = uriCreator.createURI(signature);                    
      TransactionObject refTO = fo.getFacility().findObject(refURI, true);
      fo.set(refProp, refTO);
    } catch (Exception ex) {                      
      // a failed lookup leaves the reference as it was
    }  
  }  
}

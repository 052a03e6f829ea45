package oracle.uml.v2.modeler.edit;

import java.util.HashMap;

/**
 * This class provides the methods to translate persisted visibility values 
 * to display average UML visibility values and visa versa.
 *
 *public     means that all the classes can use this feature no matter where they sit in the package hierarchy. It's represented by a plus.
 *package   means that only the classes in the packages can use this feature. Any other classes that are not in the packages will not get access to the feature. It's represented by a tilde
 *protected means that only the classes in the packages and any subclasses can access the feature. 
 *          It's represented by a hash sign.
 *private means that no classes can access this feature, except for the class that owns the feature. It's represented by a dash.
 */
public final class VisibilitySignatureUtil {

/**
 * The class has only static members and cannot be instantiated.
 */
private VisibilitySignatureUtil(){
}
/**
  Packages define the visibility with the -, #, ~, and + symbols
*/
  public static final String PUBLIC    = "+";
  public static final String PROTECTED = "#";
  /**
   * This is also what an operation signature without a symbol yields, because the parse captures
   * an empty visibility group, which maps to "package".
   */
  public static final String PACKAGE   = "";
  public static final String PACKAGE_UML2   = "~";
  public static final String PRIVATE   = "-";


  private static final HashMap<String,String> P_TO_D_VISIBILITY = 
    new HashMap<String,String>();
  /**
   * The display-to-persisted map has two keys for package, so both "~" and PACKAGE persist as
   * "package". In the other direction, "package" always displays as "~".
   */
  private static final HashMap<String,String> D_TO_P_VISIBILITY = 
    new HashMap<String,String>();

  static {
    P_TO_D_VISIBILITY.put("private", PRIVATE);
    P_TO_D_VISIBILITY.put("package", PACKAGE_UML2);
    P_TO_D_VISIBILITY.put("protected", PROTECTED);
    P_TO_D_VISIBILITY.put("public", PUBLIC);
  
    /* 
     * package has two diplay values the empty string for UML 1.x and the 
     * unique "~" for UML 2.x 
     */
    D_TO_P_VISIBILITY.put(PRIVATE,"private");
    D_TO_P_VISIBILITY.put(PACKAGE_UML2,"package");
    D_TO_P_VISIBILITY.put(PACKAGE,"package");
    D_TO_P_VISIBILITY.put(PROTECTED,"protected");
    D_TO_P_VISIBILITY.put(PUBLIC,"public");
  }

  public static final String getDisplayVisibility(String persistedVisibility) {
    // Values not in the map give null. getSignature replaces a missing stored value with "public"
    // before calling this.
    return P_TO_D_VISIBILITY.get(persistedVisibility);
  }
  public static final String getPersistedVisibility(String displayVisibility) {
    return D_TO_P_VISIBILITY.get(displayVisibility);
  }
}

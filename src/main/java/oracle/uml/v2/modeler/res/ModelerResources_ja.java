/*
 * Japanese-locale bundle for the MOFModelerDropHandler name and description, keyed by the
 * ModelerResources constants.
 */
package oracle.uml.v2.modeler.res;

import java.util.ListResourceBundle;

public class ModelerResources_ja extends ListResourceBundle {
   
   /**
    * {@inheritDoc}
    */
   @Override
   public Object[][] getContents() {
    return contents;
   }
   
   static final Object[][] contents = {
   
       { ModelerResources.MOFMODELERDROPHANDLER_NAME, "UML要素" },
       { ModelerResources.MOFMODELERDROPHANDLER_DESCRIPTION, "削除したUML要素に基づきUML図形を作成します" },
       };

   /**
    * The contents array uses the ModelerResources constants, not these, so these constants do not
    * set the keys.
    */
   public static final String MOFMODELERDROPHANDLER_NAME = "MOFModelerDropHandler.name";
   public static final String MOFMODELERDROPHANDLER_DESCRIPTION = "MOFModelerDropHandler.description";
}

/*
 * Japanese-locale bundle giving the extension's name, owner and description, keyed by the
 * ExtensionResources constants so lookups use the same keys as that bundle.
 */
package oracle.uml.v2.modeler.res;

import java.util.ListResourceBundle;

public class ExtensionResources_ja extends ListResourceBundle {
  @Override
  public Object[][] getContents() {
    return contents;
   }
   
   /**
    * ListResourceBundle rejects a null key or value when it loads these pairs.
    */
   static final Object[][] contents = {
       { ExtensionResources.EXTENSION_NAME, "UML2モデラー共通クラス" },
       { ExtensionResources.EXTENSION_OWNER, "Oracle" },
       { ExtensionResources.EXTENSION_DESCRIPTION, "UML2モデラーの共通モジュール" },
   };

   public static final String EXTENSION_NAME = "EXTENSION_NAME";
   public static final String EXTENSION_OWNER = "EXTENSION_OWNER";
   public static final String EXTENSION_DESCRIPTION = "EXTENSION_DESCRIPTION";
}

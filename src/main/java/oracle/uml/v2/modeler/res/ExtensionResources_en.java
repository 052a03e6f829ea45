/*
 * English-locale bundle that adds nothing, so lookups return ExtensionResources entries.
 */
package oracle.uml.v2.modeler.res;

public class ExtensionResources_en extends ExtensionResources {
  
}

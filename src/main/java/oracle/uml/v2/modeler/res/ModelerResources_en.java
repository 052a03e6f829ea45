/*
 * English-locale bundle that adds nothing, so lookups return ModelerResources entries.
 */
package oracle.uml.v2.modeler.res;

public class ModelerResources_en extends ModelerResources {
 


}

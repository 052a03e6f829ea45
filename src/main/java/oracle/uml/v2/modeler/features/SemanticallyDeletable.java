/*
 * Config extension that can veto semantic deletion for a graphic.
 */
package oracle.uml.v2.modeler.features;

import oracle.modeler.config.GraphicGrouper;

public interface SemanticallyDeletable {
    
    boolean canSemanticDelete(GraphicGrouper grouper);

}

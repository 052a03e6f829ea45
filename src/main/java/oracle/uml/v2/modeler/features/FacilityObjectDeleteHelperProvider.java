/*
 * Extension that a graphic's config can supply to create its delete helper. Returning null skips
 * the object.
 */
package oracle.uml.v2.modeler.features;

import ilog.views.IlvGraphic;

import oracle.modeler.config.ModelerContext;
import oracle.mof.model.FacilityObject;

public interface FacilityObjectDeleteHelperProvider {
    FacilityObjectDeleteHelper getDeleteHelper(ModelerContext context, FacilityObject fo, IlvGraphic graphic);
}

/*
 * ClassifierMediator uses this contract when it is built with compartment specs: on each graphic
 * update, every spec receives the compartment shape found under its name and fills it from the
 * element.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;

import oracle.diagram.framework.preference.PreferenceStore;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.ref.ElementReferenceFactory;
import oracle.modeler.shape.graphic.ListShape;
import oracle.mof.model.FacilityObject;

/**
 * Loads one named compartment of a classifier shape.
 */
public interface MediatorCompartmentSpec {
    
    /**
     * The graphic is searched for its compartment shape under this name.
     */
    String getName();
    
    /**
     * Called after the name shape is refreshed and before the classifier shape is laid out.
     */
    public void loadCompartment( final ModelerContext context, PreferenceStore  prefStore,  final IlvGraphic graphic,  ElementReferenceFactory erFactory, 
            final FacilityObject el, ListShape compartmentShape );
    
}

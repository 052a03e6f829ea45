/*
 * Base for classifier compartment specs. It gives subclasses the element references a user has
 * hidden on a class shape, taken from the hide/show handler of the nearest configured graphic.
 */
package oracle.uml.v2.modeler.mediator;

import ilog.views.IlvGraphic;

import java.util.Collection;

import oracle.modeler.config.ModelerConfig;
import oracle.modeler.controller.MemberHideShowHandler;
import oracle.modeler.ref.ElementReference;

public abstract class ClassifierCompartmentSpec implements MediatorCompartmentSpec
{
	protected Collection<ElementReference> getHiddenMembers(IlvGraphic classShape)
	{
		IlvGraphic configGraphic = ModelerConfig.getNearestConfigGraphic(classShape);
		
		ModelerConfig config = ModelerConfig.getConfig(configGraphic);

		MemberHideShowHandler handler =
			(MemberHideShowHandler)config.getExtension(MemberHideShowHandler.class);
		
		return handler.getHiddenShapes(classShape);
	}
}

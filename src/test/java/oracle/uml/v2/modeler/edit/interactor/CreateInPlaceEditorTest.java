/*
 * Tests the editor that creates a member in place on a classifier shape. The provider builds it
 * for Customer with an attribute helper and a compartment id. adjustClassifierShape posts a
 * CreateMemberMediationEvent to the Scene's mediation manager, and once a classifier mediator
 * applies that event, the compartment is expanded.
 */
package oracle.uml.v2.modeler.edit.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;

import java.util.Arrays;
import java.util.List;

import oracle.diagram.framework.interaction.InPlaceEditContext;
import oracle.modeler.mediation.MediationEvent;
import oracle.modeler.shape.graphic.ListShape;
import oracle.modeler.uml.config.CreateMemberMediationEvent;
import oracle.modeler.uml.graphic.ClassifierComponentShape;
import oracle.uml.v2.modeler.Scene;
import oracle.uml.v2.modeler.edit.AttributeSignatureHelper;
import oracle.uml.v2.modeler.mediator.ClassifierMediatorTest;

import org.junit.Test;

public class CreateInPlaceEditorTest {

    private final Scene _s = new Scene();
    private final ClassifierComponentShape _shape = _s.shape();
    private final List<MediationEvent> _posted = _s.mediation.getPostedEvents();
    private final AttributeSignatureHelper _helper = new AttributeSignatureHelper();

    private CreateInPlaceEditor editor(String listId, IlvGraphic mainObject) {
        return (CreateInPlaceEditor)new CreateInPlaceEditorProvider(_helper, true, listId)
            .createEditor(null, new InPlaceEditContext(mainObject), _s.customer);
    }

    @Test
    public void createMemberExpandsTheCompartment() throws Exception {
        CreateInPlaceEditor editor = editor("attributes", _shape);
        assertSame(_helper, editor.getSignatureHelper());
        assertTrue(editor.isAutoReinvoke());
        editor.adjustClassifierShape(null);
        assertEquals(1, _posted.size());
        assertEquals("attributes", ((CreateMemberMediationEvent)_posted.get(0)).getListShapeId());
        // The posted event is handed to a mediator directly; the compartment shows as expanded
        // only after this call.
        new ClassifierMediatorTest.Mediator(_s.config()).updateGraphic(_s.context, _posted.get(0), _shape, _s.customer);
        assertEquals(Arrays.asList("attributes"), _shape.getExpandedCompartments());
    }

    @Test
    public void noEventForOtherGraphicsOrNoList() {
        // No event is posted when the main object is a plain ListShape rather than a classifier
        // shape, or when no compartment id is given.
        editor("attributes", _s.show(new ListShape(null, null), null)).adjustClassifierShape(null);
        editor(null, _shape).adjustClassifierShape(null);
        assertTrue(_posted.isEmpty());
    }
}

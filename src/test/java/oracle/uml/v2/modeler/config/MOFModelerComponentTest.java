/*
 * Tests that MOFModelerComponent, installed on a diagram context, registers one UML element drop
 * handler and decides which dropped nodes it accepts. The install helper wires a drop plugin with
 * a modular handler for the context flavor, installs the component and returns its single
 * sub-handler. Each test gets a fresh Scene, so no model or diagram is shared between tests.
 */
package oracle.uml.v2.modeler.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvManagerView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import oracle.diagram.core.context.DiagramContext;
import oracle.diagram.framework.dragdrop.DiagramDropPlugin;
import oracle.diagram.framework.dragdrop.handler.ModularDropHandler;
import oracle.diagram.framework.dragdrop.handler.SelectionPreference;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Project;
import oracle.ide.model.TechId;
import oracle.ide.model.TechnologyRegistry;
import oracle.modeler.mof.dnd.AbstractMOFNodeDropHandler;
import oracle.mof.ide.addin.MOFNode;
import oracle.mof.model.FacilityObject;
import oracle.uml.v2.metamodel.Collaboration;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class MOFModelerComponentTest {

    private final Scene _s = new Scene();

    /**
     * Checks the wiring on every call: the component remembers the context, adds exactly one
     * sub-handler, and that handler shares the component's root config.
     */
    private AbstractMOFNodeDropHandler install() {
        DiagramContext context = new DiagramContext(new IlvManagerView(_s.diagram));
        DiagramDropPlugin plugin = new DiagramDropPlugin();
        ModularDropHandler modular = new ModularDropHandler();
        plugin.setDropHandler(TransferableContext.contextFlavor, modular);
        context.addPlugin(plugin);
        MOFModelerComponent component = new MOFModelerComponent();
        component.install(context);
        assertSame(context, component.getInstalledContext());
        assertEquals(1, modular.getSubHandlers().size());
        AbstractMOFNodeDropHandler handler = (AbstractMOFNodeDropHandler)modular.getSubHandlers().get(0);
        assertSame(component.getRootConfig(), handler.getRootConfig());
        return handler;
    }

    @Test
    public void installRegistersUmlElementDrop() {
        AbstractMOFNodeDropHandler handler = install();
        assertEquals("UML Elements", handler.getName());
        assertEquals("Creates UML shapes from the UML elements dropped on the diagram", handler.getDescription());
        assertArrayEquals(new TechId[] { TechnologyRegistry.getInstance().getTechId("UML") }, handler.getFilterTechIds());
        assertSame(SelectionPreference.TECH_SCOPE, handler.getSelectionPreference(_s.ideContext));
        // A node holding both package shop and class Customer is accepted.
        assertTrue(handler.interested(new MOFNode(_s.shop, _s.customer)));
    }

    @Test
    public void refusesCollaborationsOtherObjectsAndFailures() {
        AbstractMOFNodeDropHandler handler = install();
        // An empty node is accepted. A node holding a collaboration beside Customer is refused
        // even though Customer alone would pass, and a bare object not wrapped in a MOFNode is
        // refused.
        assertTrue(handler.interested(new MOFNode()));
        FacilityObject team = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, Collaboration.ELEMENT$, "Team");
        assertFalse(handler.interested(new MOFNode(_s.customer, team)));
        assertFalse(handler.interested(_s.customer));
        PrintStream err = System.err;
        // System.err is swapped for a buffer and restored in finally. This lets the test check
        // that a node whose root lookup throws is refused, and that the exception's message goes
        // to the error stream instead of being thrown.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            assertFalse(handler.interested(new MOFNode() {
                public FacilityObject[] getRootFacilityObjects(Project project) {
                    throw new IllegalStateException("no roots");
                }
            }));
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString().contains("no roots"));
    }
}

/*
 * Exercises FacilityObjectDeleteHandler's semantic delete: batchSemanticDelete turns a selection
 * of graphics into a BatchHandler whose entries can be deselected before doIt deletes the chosen
 * model elements in one step. The constructor registers an undo step manager and a graphic bridge
 * on the shared scene context, and the tests read the manager's non-undoable step count
 * afterwards. Cases cover a class whose selected attribute folds into the class's entry, graphics
 * dropped for having no element, no delete helper or a selected owner, a throwing helper that
 * rolls the whole batch back and is logged, and canSemanticDelete over graphic groups.
 */
package oracle.uml.v2.modeler.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvGraphic;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import oracle.modeler.config.GraphicGrouper;
import oracle.modeler.config.ModelerConfig;
import oracle.modeler.config.ModelerContext;
import oracle.modeler.controller.core.BatchHandler;
import oracle.modeler.dif.ModelerGraphicBridge;
import oracle.modeler.undo.ModelerUndoableStepManager;
import oracle.mof.metamodel.MOFObject;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.Transaction;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.Property;
import oracle.uml.v2.metamodel.UMLClass;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class FacilityObjectDeleteHandlerTest {

    private final Scene _s = new Scene();
    private final ModelerUndoableStepManager _usm = new ModelerUndoableStepManager();
    private final FacilityObjectDeleteHandler _handler = new FacilityObjectDeleteHandler();

    public FacilityObjectDeleteHandlerTest() {
        _s.context.addExtension(ModelerUndoableStepManager.class, _usm);
        _s.context.addExtension(ModelerGraphicBridge.class, new ModelerGraphicBridge());
    }

    /**
     * Places a fresh graphic on the scene for element; passing null gives a graphic that carries
     * no model element.
     */
    private IlvGraphic show(Object element) {
        return _s.show(new IlvGraphic(), element);
    }

    private BatchHandler batch(IlvGraphic... graphics) {
        return _handler.batchSemanticDelete(_s.context, Arrays.asList(graphics));
    }

    /**
     * Matches by identity on the user object and returns null when the batch made no entry for the
     * element.
     */
    private static BatchHandler.SelectedObject<?> entry(BatchHandler b, Object element) {
        for (BatchHandler.SelectedObject<?> so : b.getSelectedObjects()) {
            if (so.getUserObject() == element) {
                return so;
            }
        }
        return null;
    }

    /** Gives the graphic's config a provider answering helper. */
    private static IlvGraphic provide(IlvGraphic g, final FacilityObjectDeleteHelper helper) {
        // The provider ignores its arguments and hands back helper as given, so passing null
        // yields a graphic whose element has no delete helper.
        ModelerConfig.getConfig(g).addExtension(FacilityObjectDeleteHelperProvider.class, new FacilityObjectDeleteHelperProvider() {
            public FacilityObjectDeleteHelper getDeleteHelper(ModelerContext c, FacilityObject fo, IlvGraphic graphic) {
                return helper;
            }
        });
        return g;
    }

    @Test
    public void deletesTheSelectedClassWithItsAttribute() {
        TransactionObject attr = _s.attribute("name", _s.string);
        IlvGraphic shape = show(_s.customer);
        BatchHandler b = batch(shape, show(attr));
        // Two graphics give one entry: the attribute belongs to Customer, which is itself
        // selected, so only Customer is listed.
        assertEquals(1, b.getSelectedObjects().size());
        assertEquals("Customer", entry(b, _s.customer).getName());
        // An empty result from doIt is what a successful batch returns in these tests.
        assertTrue(b.doIt().isEmpty());
        assertTrue(_s.customer.isDeleted());
        assertTrue(attr.isDeleted());
        // Deleting the model elements leaves the class's graphic in the diagram.
        assertSame(_s.diagram, shape.getGraphicBag());
        // The whole batch counts as one non-undoable step on the registered manager.
        assertEquals(1, _usm.getNonUndoableSteps());
    }

    @Test
    public void deselectedNestedBareAndUnprovidedEntries() {
        TransactionObject order = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, "Order");
        TransactionObject unnamed = _s.add(null, null, UMLClass.ELEMENT$, null);
        TransactionObject attr = _s.attribute("name", null);
        IlvGraphic bare = show(null);
        IlvGraphic unprovided = provide(show(order), null);
        // Five graphics give two entries, Customer and the unnamed class: bare has no element,
        // unprovided's helper is null, and attr is owned by the selected Customer.
        BatchHandler b = batch(bare, unprovided, show(attr), show(_s.customer), show(unnamed));
        assertEquals(2, b.getSelectedObjects().size());
        // An element with no name is listed under its UUID as a string.
        assertEquals(((URI)unnamed.get(MOFObject.UUID)).toString(), entry(b, unnamed).getName());
        // Deselecting Customer also spares its attribute, whose own graphic made no entry.
        entry(b, _s.customer).setSelected(false);
        b.doIt();
        assertTrue(unnamed.isDeleted());
        assertFalse(_s.customer.isDeleted() || attr.isDeleted());
        assertFalse(order.isDeleted());
        assertNull(bare.getGraphicBag());
        assertNull(unprovided.getGraphicBag());
    }

    @Test
    public void failingHelperRollsBackAndIsLogged() {
        TransactionObject address = _s.add(_s.shop, UMLPackage.PACKAGED_ELEMENT, UMLClass.ELEMENT$, "Address");
        final TransactionObject street = _s.add(address, UMLClass.OWNED_ATTRIBUTE, Property.ELEMENT$, "street");
        // The helper deletes street and then throws, so the test can see that this partial change
        // is undone with the rest.
        IlvGraphic g = provide(show(street), new BaseFacilityObjectDeleteHelper(street, null) {
            public void delete(Transaction trans) {
                street.delete();
                throw new IllegalStateException("refused");
            }
        });
        BatchHandler b = batch(show(_s.customer), g);
        // Records are captured on the oracle.uml.v2 logger; parent handlers are switched off while
        // the batch runs so the failure is not also printed.
        final List<LogRecord> logged = new ArrayList<LogRecord>();
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                logged.add(r);
            }
            public void flush() {
            }
            public void close() {
            }
        };
        Logger log = Logger.getLogger("oracle.uml.v2");
        log.addHandler(h);
        log.setUseParentHandlers(false);
        try {
            assertTrue(b.doIt().isEmpty());
        } finally {
            log.removeHandler(h);
            log.setUseParentHandlers(true);
        }
        // The first logged record carries the exception thrown by the helper.
        assertEquals("refused", logged.get(0).getThrown().getMessage());
        // Rollback covers Customer too, although its deletion had no helper failure of its own.
        assertFalse(_s.customer.isDeleted() || street.isDeleted());
        assertTrue(Scene.list(_s.shop, UMLPackage.PACKAGED_ELEMENT).contains(_s.customer));
        // street is back in Address's attribute list, and is its only entry.
        assertEquals(Arrays.asList(street), Scene.list(address, UMLClass.OWNED_ATTRIBUTE));
        // No step is recorded for a batch that was rolled back.
        assertEquals(0, _usm.getNonUndoableSteps());
    }

    /**
     * A graphic showing Customer whose config answers canSemanticDelete with allow, whatever
     * grouper it is given.
     */
    private IlvGraphic deletable(final boolean allow) {
        IlvGraphic g = show(_s.customer);
        ModelerConfig.getConfig(g).addExtension(SemanticallyDeletable.class, new SemanticallyDeletable() {
            public boolean canSemanticDelete(GraphicGrouper grouper) {
                return allow;
            }
        });
        return g;
    }

    private boolean can(IlvGraphic... graphics) {
        return _handler.canSemanticDelete(new GraphicGrouper(Arrays.asList(graphics)));
    }

    @Test
    public void canSemanticDelete() {
        IlvGraphic noConfig = new IlvGraphic();
        assertTrue(can(noConfig, show(_s.customer)));
        assertTrue(can(deletable(false), deletable(true)));
        assertFalse(can(deletable(false), noConfig));
        assertFalse(can(noConfig));
    }
}

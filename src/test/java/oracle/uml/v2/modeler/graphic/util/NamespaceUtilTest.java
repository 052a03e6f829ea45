/*
 * Tests how NamespaceUtil finds and creates UML packages. The first test walks slash-separated
 * paths, reusing packages that exist and creating each missing one under the previous level, and
 * looks packages up by dotted name; the second maps a diagram file's URL to a package path below a
 * project source root and resolves the namespace named by a CreateContext.
 */
package oracle.uml.v2.modeler.graphic.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import oracle.ide.model.ProjectContent;
import oracle.modeler.shape.config.CreateContext;
import oracle.modeler.uml.graphic.ClassifierComponentShape;
import oracle.mof.model.FacilityObject;
import oracle.mof.model.TransactionObject;
import oracle.uml.v2.metamodel.NamedElement;
import oracle.uml.v2.metamodel.UMLPackage;
import oracle.uml.v2.modeler.Scene;

import org.junit.Test;

public class NamespaceUtilTest {

    private final Scene _s = new Scene();
    /**
     * A root package named com exists before any lookup, so the path com/acme/ui reuses it and
     * creates only acme and ui.
     */
    private final TransactionObject _com = _s.add(null, null, UMLPackage.ELEMENT$, "com");

    private static Object owner(FacilityObject o) {
        return o.get(NamedElement.OWNER);
    }

    @Test
    public void pathCreatesMissingPackagesOnce() {
        FacilityObject ui = NamespaceUtil.findOrCreateNamespace("com/acme/ui", _s.tx);
        FacilityObject acme = (FacilityObject)owner(ui);
        assertEquals("ui", ui.get(NamedElement.NAME));
        assertEquals("acme", acme.get(NamedElement.NAME));
        assertSame(_com, owner(acme));
        // Root count is taken before the second call, which must return the same ui and add no
        // package at any level.
        int roots = _s.tx.getRoots().size();
        assertSame(ui, NamespaceUtil.findOrCreateNamespace("com/acme/ui", _s.tx));
        assertEquals(1, Scene.list(_com, UMLPackage.PACKAGED_ELEMENT).size());
        assertEquals(1, Scene.list(acme, UMLPackage.PACKAGED_ELEMENT).size());
        // x does not exist yet, so x/y makes a new root x, the one extra root checked below.
        FacilityObject y = NamespaceUtil.findOrCreateNamespace("x/y", _s.tx);
        assertEquals("x", ((FacilityObject)owner(y)).get(NamedElement.NAME));
        assertNull(owner((FacilityObject)owner(y)));
        assertEquals(roots + 1, _s.tx.getRoots().size());
        assertSame(acme, NamespaceUtil.findPackage(_s.facility, "com.acme"));
        // A missing last segment and an empty name both give null rather than creating anything.
        assertNull(NamespaceUtil.findPackage(_s.facility, "com.acme.zz"));
        assertNull(NamespaceUtil.findPackage(_s.facility, ""));
    }

    @Test
    public void packagePathAndCreateContext() {
        // Registers file:/work/src/ as a source root so diagram URLs below it resolve to folder
        // paths.
        ProjectContent.getInstance(_s.project).getAllContents().add(Scene.url("file:/work/src/"));
        assertEquals("com/acme", NamespaceUtil.getPackagePath(_s.project, Scene.url("file:/work/src/com/acme/d.diagram")));
        // A diagram directly in the root has no folder path and yields shop.jpr instead.
        assertEquals("shop.jpr", NamespaceUtil.getPackagePath(_s.project, Scene.url("file:/work/src/d.diagram")));
        assertSame(_s.shop, NamespaceUtil.findOrCreatePackage(new CreateContext(_s.ideContext, null), _s.tx));
        ClassifierComponentShape shape = _s.shape();
        // A context whose object is the shape's name label resolves to the classifier the shape
        // shows.
        assertSame(_s.customer, NamespaceUtil.findOrCreateNamespace(
            new CreateContext(_s.ideContext, shape.getObject("name")), _s.tx));
        assertSame(_s.shop, NamespaceUtil.findOrCreateNamespace(new CreateContext(_s.ideContext, _s.diagram), _s.tx));
    }
}

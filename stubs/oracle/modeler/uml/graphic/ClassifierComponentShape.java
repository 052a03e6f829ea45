// Stand-in for the host's classifier shape: a grapher holding the named name label and
// compartments. It lays out nothing; it records the compartment proportions invalidated and the
// compartments expanded.
package oracle.modeler.uml.graphic;

import ilog.views.IlvGrapher;

import java.util.ArrayList;
import java.util.List;

import oracle.modeler.dif.Presentation;
import oracle.modeler.shape.graphic.MultiplexGraphic;

public class ClassifierComponentShape extends IlvGrapher implements MultiplexGraphic {

    private Presentation _presentation;
    private boolean _proportionsInvalidated;
    private final List<String> _expandedCompartments = new ArrayList<String>();

    public Presentation getPresentation() {
        return _presentation;
    }

    public void setPresentation(Presentation presentation) {
        _presentation = presentation;
    }

    public void invalidateCompartmentProportions() {
        _proportionsInvalidated = true;
    }

    public boolean isProportionsInvalidated() {
        return _proportionsInvalidated;
    }

    public void expandCompartment(String id, boolean flag, boolean highlightMember) {
        _expandedCompartments.add(id);
    }

    public List<String> getExpandedCompartments() {
        return _expandedCompartments;
    }

    /**
     * Nothing is painted here.
     */
    public void invalidate() {
    }

    /**
     * Nothing is laid out here.
     */
    public void doLayout() {
    }
}

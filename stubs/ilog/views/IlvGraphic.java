// Stand-in for the host's graphics library: a graphic object, which knows the bag (manager) that
// holds it.
package ilog.views;

public class IlvGraphic {

    private IlvGraphicBag _bag;

    public IlvGraphicBag getGraphicBag() {
        return _bag;
    }

    /**
     * Set by IlvManager when it adds or removes this graphic.
     */
    void setGraphicBag(IlvGraphicBag bag) {
        _bag = bag;
    }
}

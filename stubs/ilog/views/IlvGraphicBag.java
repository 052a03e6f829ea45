// Stand-in for the host's graphics library: something that holds graphics, themselves possibly
// held by an enclosing bag.
package ilog.views;

public interface IlvGraphicBag {

    IlvGraphicBag getGraphicBag();

    /**
     * The child added under this name, or null.
     */
    IlvGraphic getObject(String name);
}

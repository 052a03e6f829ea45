// Stand-in for the host's graphics library: the view showing a manager (a diagram).
package ilog.views;

public class IlvManagerView {

    private final IlvManager _manager;

    public IlvManagerView(IlvManager manager) {
        _manager = manager;
    }

    public IlvManager getManager() {
        return _manager;
    }
}

// Stand-in for the host's create context: where a new element is being created, namely the IDE
// context and the graphic that will hold its shape.
package oracle.modeler.shape.config;

import ilog.views.IlvGraphic;

import oracle.ide.Context;

public class CreateContext {

    private final Context _ideContext;
    private final IlvGraphic _parentGraphic;

    public CreateContext(Context ideContext, IlvGraphic parentGraphic) {
        _ideContext = ideContext;
        _parentGraphic = parentGraphic;
    }

    public Context getIdeContext() {
        return _ideContext;
    }

    public IlvGraphic getParentGraphic() {
        return _parentGraphic;
    }
}

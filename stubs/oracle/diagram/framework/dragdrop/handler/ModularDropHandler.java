// Stand-in for the host's modular drop handler: a drop handler made of sub-handlers. It keeps
// those registered for the host's part to ask.
package oracle.diagram.framework.dragdrop.handler;

import java.util.ArrayList;
import java.util.List;

public class ModularDropHandler {

    private final List<Object> _subHandlers = new ArrayList<Object>();

    public void registerSubHandler(Object subHandler) {
        _subHandlers.add(subHandler);
    }

    public List<Object> getSubHandlers() {
        return _subHandlers;
    }
}

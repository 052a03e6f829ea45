// Stand-in for the host IDE's context: the project and the node an action works on.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context {

    private final Project _project;
    private final Node _node;

    public Context(Project project, Node node) {
        _project = project;
        _node = node;
    }

    public Project getProject() {
        return _project;
    }

    public Node getNode() {
        return _node;
    }
}

// Stand-in for the host's modeler component: what installs a modeler into a diagram. Here it only
// makes a root config and records the context it is installed into.
package oracle.modeler.config;

import oracle.diagram.core.context.DiagramContext;

public class ModelerComponent {

    private final ModelerConfig _rootConfig = new ModelerConfig();
    private DiagramContext _installedContext;

    public ModelerConfig getRootConfig() {
        return _rootConfig;
    }

    public void install(DiagramContext context) {
        _installedContext = context;
    }

    public DiagramContext getInstalledContext() {
        return _installedContext;
    }
}

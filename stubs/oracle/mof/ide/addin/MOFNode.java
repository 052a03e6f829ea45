// Stand-in for the host's MOF node: an IDE node holding model elements, as dragged onto a
// diagram. It answers the roots it was made with.
package oracle.mof.ide.addin;

import oracle.ide.model.Project;
import oracle.mof.model.FacilityObject;

public class MOFNode {

    private final FacilityObject[] _roots;

    public MOFNode(FacilityObject... roots) {
        _roots = roots;
    }

    public FacilityObject[] getRootFacilityObjects(Project project) {
        return _roots;
    }
}

// Stand-in for the host's edit interactor: the diagram interactor that starts in-place editing.
// Nothing of it is used here beyond its type.
package oracle.diagram.framework.interaction;

public class EditInteractor {
}

// Stand-in for the host's selection preference of a drop handler; only the technology scope is
// used here.
package oracle.diagram.framework.dragdrop.handler;

public enum SelectionPreference {
    TECH_SCOPE
}

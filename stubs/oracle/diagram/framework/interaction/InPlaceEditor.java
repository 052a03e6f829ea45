// Stand-in for the host's in-place editor: the text editor opened over a shape. Nothing of it is
// used here beyond its type.
package oracle.diagram.framework.interaction;

public class InPlaceEditor {
}

// Stand-in for the host's presentation of a shape; only the expanded one is used here.
package oracle.modeler.dif;

public enum Presentation {
    EXPANDED
}

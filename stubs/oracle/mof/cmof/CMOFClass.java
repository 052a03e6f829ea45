// Stand-in for the host's model repository: a metaclass as the repository's metamodel describes it.
package oracle.mof.cmof;

public interface CMOFClass {

    String getName();
}

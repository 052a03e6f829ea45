// Stand-in for the host's model repository: hands out the metamodel element of a constant, which
// here is the constant itself.
package oracle.mof.cmof;

public class MetaModelManager {

    public CMOFClass getElement(ClassConstant constant) {
        return constant;
    }

    public CMOFProperty getElement(PropertyConstant<?, ?, ?> constant) {
        return constant;
    }
}

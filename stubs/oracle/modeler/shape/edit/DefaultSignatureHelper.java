// Stand-in for the host's default signature helper: the text a newly created member starts with.
package oracle.modeler.shape.edit;

public interface DefaultSignatureHelper {

    String getDefaultSignature();
}

// Stand-in for the host's naming support: turns a qualified name into a URI that
// Transaction.findObject resolves. The URI form is the stand-in's own: the names as path
// segments, the named-element and leaf metaclasses as the fragment.
package oracle.mof.naming;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import oracle.mof.cmof.CMOFClass;
import oracle.mof.util.Splitter;

public class MOFURICreator {

    private final Splitter _splitter;
    private final CMOFClass _namedElement;
    private final CMOFClass _leaf;

    public MOFURICreator(Splitter splitter, CMOFClass namedElement, CMOFClass leaf) {
        _splitter = splitter;
        _namedElement = namedElement;
        _leaf = leaf;
    }

    public URI createURI(String qualifiedName) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder("mofname:");
        for (String name : _splitter.split(qualifiedName)) {
            sb.append('/').append(URLEncoder.encode(name.trim(), "UTF-8"));
        }
        sb.append('#').append(_namedElement.getName()).append(',').append(_leaf.getName());
        return URI.create(sb.toString());
    }
}

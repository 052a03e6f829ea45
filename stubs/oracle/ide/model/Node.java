// Stand-in for the host IDE's document node: a file of the project, such as a diagram.
package oracle.ide.model;

import java.net.URL;

public class Node {

    private final URL _url;

    public Node(URL url) {
        _url = url;
    }

    public URL getURL() {
        return _url;
    }
}

// Stand-in for the host IDE's content set: the content root URLs of a project, and the path of a
// URL below them.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ContentSet {

    private final List<URL> _roots = new ArrayList<URL>();

    public void add(URL root) {
        _roots.add(root);
    }

    /**
     * The path of url below the first root that holds it, with no leading or trailing slash, or
     * null when no root holds it.
     */
    public String toRelativePath(URL url) {
        String path = strip(url.toString());
        for (URL root : _roots) {
            String rootPath = strip(root.toString());
            if (path.equals(rootPath)) {
                return "";
            }
            if (path.startsWith(rootPath + "/")) {
                return path.substring(rootPath.length() + 1);
            }
        }
        return null;
    }

    private static String strip(String s) {
        return s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }
}

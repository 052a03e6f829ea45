// Stand-in for the host IDE's URL file system: the folder and the last segment of a URL.
package oracle.ide.net;

import java.net.MalformedURLException;
import java.net.URL;

public final class URLFileSystem {

    private URLFileSystem() {
    }

    /**
     * The folder holding url, ending with a slash.
     */
    public static URL getParent(URL url) {
        String s = url.toString();
        if (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        try {
            return new URL(s.substring(0, s.lastIndexOf('/') + 1));
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getName(URL url) {
        String s = url.getPath();
        if (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s.substring(s.lastIndexOf('/') + 1);
    }
}

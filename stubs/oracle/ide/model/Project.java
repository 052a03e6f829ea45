// Stand-in for the host IDE's project: its project file and its content.
package oracle.ide.model;

import java.net.URL;

public class Project extends Node {

    final ProjectContent _content = new ProjectContent();

    public Project(URL url) {
        super(url);
    }
}

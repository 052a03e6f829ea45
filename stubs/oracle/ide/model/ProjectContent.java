// Stand-in for the host IDE's project content: the content roots of a project.
package oracle.ide.model;

public class ProjectContent {

    private final ContentSet _contents = new ContentSet();

    ProjectContent() {
    }

    public static ProjectContent getInstance(Project project) {
        return project._content;
    }

    public ContentSet getAllContents() {
        return _contents;
    }
}

// Stand-in for the host's diagram preferences: the group the display option preferences belong
// to.
package oracle.diagram.framework.preference;

public final class Preferences {

    public static final String DISPLAY_OPTIONS_GROUP = "displayOptions";

    private Preferences() {
    }
}

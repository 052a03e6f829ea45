// Stand-in for the host IDE itself. There is no main window here.
package oracle.ide;

import java.awt.Frame;

public final class Ide {

    private Ide() {
    }

    public static Frame getMainWindow() {
        return null;
    }
}

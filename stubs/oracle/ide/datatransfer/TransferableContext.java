// Stand-in for the host IDE's transferable context: the data flavor of IDE nodes being dragged.
package oracle.ide.datatransfer;

import java.awt.datatransfer.DataFlavor;

public class TransferableContext {

    public static final DataFlavor contextFlavor =
        new DataFlavor(TransferableContext.class, "IDE context");
}

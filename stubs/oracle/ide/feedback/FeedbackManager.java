// Stand-in for the host IDE's feedback manager: prints the exceptions reported to it.
package oracle.ide.feedback;

public final class FeedbackManager {

    private FeedbackManager() {
    }

    public static void reportException(Throwable t) {
        System.err.println("Reported: " + t);
    }
}

// Stand-in for the host's naming support: writes text with some characters escaped.
package oracle.mof.util;

public interface Escaper {

    /**
     * Appends text to builder, escaped; a null text appends nothing.
     */
    void escapeString(CharSequence text, StringBuilder builder);
}

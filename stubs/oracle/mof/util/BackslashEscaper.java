// Stand-in for the host's naming support: escapes each of the given characters with a backslash.
package oracle.mof.util;

public class BackslashEscaper implements Escaper {

    private final String _chars;

    public BackslashEscaper(String chars) {
        _chars = chars;
    }

    public void escapeString(CharSequence text, StringBuilder builder) {
        if (text == null) {
            return;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (_chars.indexOf(c) >= 0) {
                builder.append('\\');
            }
            builder.append(c);
        }
    }
}

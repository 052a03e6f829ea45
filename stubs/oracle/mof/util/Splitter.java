// Stand-in for the host's naming support: splits text at the matches of a regular expression
// that are not escaped by a backslash, and removes the escaping backslashes. Empty pieces are
// kept, so "a::b" split on ":" gives a, "" and b.
package oracle.mof.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Splitter {

    private final Pattern _separator;

    /**
     * @param escaper the escaper the text was written with; a backslash escapes any character
     * @param regex what separates the pieces
     */
    public Splitter(Escaper escaper, String regex) {
        _separator = Pattern.compile(regex);
    }

    public List<String> split(CharSequence text) {
        List<String> pieces = new ArrayList<String>();
        StringBuilder piece = new StringBuilder();
        Matcher m = _separator.matcher(text);
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                piece.append(text.charAt(i + 1));
                i += 2;
            } else if (m.region(i, text.length()).lookingAt() && m.end() > i) {
                pieces.add(piece.toString());
                piece.setLength(0);
                i = m.end();
            } else {
                piece.append(c);
                i++;
            }
        }
        pieces.add(piece.toString());
        return pieces;
    }
}

/*
 * Checks TextSearch.binarySearch over a sorted block of newline-ended lines: the labels from index
 * from onward are joined with dots and looked up as one whole line, giving that line or null.
 */
package app.text.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TextSearchTest {
    /**
     * Lines are in ascending order and each one, the last included, ends with a newline.
     */
    private static final byte[] LINES = "ab\nab.cd\nbc\nzz\n".getBytes(StandardCharsets.UTF_8);

    private static String search(final int from, final String... labels) {
        final byte[][] bytes = new byte[labels.length][];
        for (int i = 0; i < labels.length; i++) {
            bytes[i] = labels[i].getBytes(StandardCharsets.UTF_8);
        }
        return TextSearch.binarySearch(new TextSearch(null), LINES, bytes, from);
    }

    @Test
    public void findsTheLineOfTheJoinedLabels() {
        assertEquals("ab.cd", search(0, "ab", "cd"));
        // Starting at 1 skips the first label, so only bc is looked for.
        assertEquals("bc", search(1, "x", "bc"));
        assertEquals("ab", search(0, "ab"));
    }

    @Test
    public void findsTheLastLine() {
        assertEquals("zz", search(0, "zz"));
    }

    @Test
    public void noMatchGivesNull() {
        assertNull(search(0, "ac"));
        // ab.c is the start of a line but not a whole line, so it doesn't match.
        assertNull(search(0, "ab", "c"));
        // zzz sorts after the last line, so the search runs off the end without a match.
        assertNull(search(0, "zzz"));
    }
}

/*
 * Turns text into BarModule widths using the 20-symbol Codabar alphabet. getCells keeps the
 * characters supportsFeature accepts and wraps them in one Label. getSegments fills modules by
 * chaining writePattern for the start symbol, each input symbol and the stop symbol.
 */
package unnamed;

import com.app.core.view.table.Label;

public class CodabarWriter extends BaseLayoutParams {

    // Guard flag checked by the encoding loops.
    public static int loopGuard;

    /**
     * Keep in the same order as the rows of codabarPatterns: indexOfChar returns a position here,
     * and that position is used as a row index there.
     */
    public static char[] codabarAlphabet = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * Each row has seven widths, which writePattern lays down alternating color 0 and color 1,
     * starting with 0.
     */
    public static int[][] codabarPatterns = {
            new int[]{1, 1, 1, 1, 1, 2, 2}, new int[]{1, 1, 1, 1, 2, 2, 1}, new int[]{1, 1, 1, 2, 1, 1, 2},
            new int[]{2, 2, 1, 1, 1, 1, 1}, new int[]{1, 1, 2, 1, 1, 2, 1}, new int[]{2, 1, 1, 1, 1, 2, 1},
            new int[]{1, 2, 1, 1, 1, 1, 2}, new int[]{1, 2, 1, 1, 2, 1, 1}, new int[]{1, 2, 2, 1, 1, 1, 1},
            new int[]{2, 1, 1, 2, 1, 1, 1}, new int[]{1, 1, 1, 2, 2, 1, 1}, new int[]{1, 1, 2, 2, 1, 1, 1},
            new int[]{2, 1, 1, 1, 2, 1, 2}, new int[]{2, 1, 2, 1, 1, 1, 2}, new int[]{2, 1, 2, 1, 2, 1, 1},
            new int[]{1, 1, 2, 1, 2, 1, 2}, new int[]{1, 1, 2, 2, 1, 2, 1}, new int[]{1, 2, 1, 2, 1, 1, 2},
            new int[]{1, 1, 1, 2, 1, 2, 2}, new int[]{1, 1, 1, 2, 2, 2, 1},
    };

    /**
     * Must be characters of codabarAlphabet; otherwise indexOfChar gives -1 and getSegments throws
     * ArrayIndexOutOfBoundsException.
     */
    public char startChar;
    public char stopChar;

    public CodabarWriter() {
        int guard = loopGuard;
        this.selectedIndex = 0;
        this.leftBound = 0;
        this.topBound = 1;
        this.rightBound = 1;
        this.bottomBound = 1;
        this.padding = 2;
        this.flags = 0;
        this.startChar = 'A';
        this.stopChar = 'A';
        if (BaseLayoutParams.guardCount != 0)
            loopGuard = guard + 1;
    }

    @Override
    public final boolean supportsFeature(int ch) {
        // Letters A to D are in codabarAlphabet but rejected here, so getCells drops them from the
        // text.
        return (ch >= '0' && ch <= '9') || ch == '-' || ch == '$' || ch == ':' || ch == '/' || ch == '.' || ch == '+';
    }

    @Override
    public final int[] decodeHeader(int[] pattern) {
        return TokenParser.filterLow(pattern);
    }

    @Override
    public final Label[] getCells(int[] pattern, boolean flag) {
        Label[] cells = new Label[1];
        Label cell = cells[0] = new Label();
        int guard = loopGuard;

        // Counts first so newPattern is sized exactly, then copies in a second pass; for "12A-3",
        // newPattern holds '1','2','-','3'.
        int count = 0;
        for (int i = 0; i < pattern.length; i++) {
            if (supportsFeature(pattern[i]))
                count++;
            if (guard != 0)
                break;
        }

        int[] newPattern = new int[count];

        int pos = 0;
        for (int i = 0; i < pattern.length; i++) {
            if (supportsFeature(pattern[i])) {
                newPattern[pos] = pattern[i];
                pos++;
            }
            if (guard != 0)
                break;
        }

        cell.text = IntArrays.intArrayToString(newPattern);
        cells[0].mode = mode;
        return cells;
    }

    @Override
    public final BarModule[] getSegments(int[] pattern) {
        int guard = loopGuard;
        // Seven modules are needed for the start, each input character and the stop. Characters
        // missing from the alphabet are skipped, so their share at the end stays as constructed.
        int size = Arithmetic.addThenMultiplyAdd(pattern.length, 2, 7, 0);
        BarModule[] modules = new BarModule[size];

        for (int i = 0; i < modules.length; i++) {
            modules[i] = new BarModule();
            if (guard != 0) {
                BaseLayoutParams.guardCount++;
                break;
            }
        }

        int pos = 0;

        pos = writePattern(modules, pos, codabarPatterns[indexOfChar(startChar)], false);

        for (int i = 0; i < pattern.length; i++) {
            int code = indexOfChar(pattern[i]);
            if (code >= 0 && code < 20)
                pos = writePattern(modules, pos, codabarPatterns[code], false);
            if (guard != 0)
                break;
        }

        // Passing true keeps the stop pattern's final module unmarked; the returned position is
        // not kept because nothing follows.
        writePattern(modules, pos, codabarPatterns[indexOfChar(stopChar)], true);

        return modules;
    }

    @Override
    public final int[] getBlockIndices(TokenParser parser) {
        return parser.select(true);
    }

    @Override
    public final int[] unpack(int[] text) {
        return text;
    }

    public final int indexOfChar(int ch) {
        int guard = loopGuard;
        for (int i = 0; i < 20; i++) {
            if (ch == codabarAlphabet[i])
                return i;
            if (guard != 0)
                break;
        }

        return -1;
    }

    /**
     * Writes pattern.length modules from startPos and returns the next free index so calls can
     * chain. Each pattern's final module gets last=true unless last is true, so the start and data
     * patterns are marked but the stop pattern is not.
     */
    public final int writePattern(BarModule[] array, int startPos, int[] pattern, boolean last) {
        int guard = loopGuard;
        int pos = startPos;

        for (int i = 0; i < pattern.length; i++) {
            if ((i % 2) == 0) {
                array[pos].color = 0;

                if (guard != 0)
                    array[pos].color = 1;
            } else {
                array[pos].color = 1;
            }

            array[pos].width = pattern[i];
            array[pos++].last = (i == pattern.length - 1) & !last;
            if (guard != 0)
                break;
        }

        return pos;
    }
}

/*
 * Lays out a bar pattern from a row of digit characters. getSegments writes a start guard, one
 * five-module group per digit and an end guard into a preallocated BarModule array. It does this
 * through appendPattern, which returns the next free position so the groups chain. Digit widths
 * come from digitPatterns, indexed by character minus '0'. getCells shows the digits unchanged as
 * a single label, and unpack returns its input with no check digit added.
 */
package unnamed;

import com.app.core.view.table.Label;

public class Ean13Writer2 extends BaseLayoutParams {

    public static int[] startGuard = {2, 2, 1};
    public static int[] endGuard   = {2, 1, 2};
    public static int[][] digitPatterns = {
            { 1, 1, 2, 2, 1 },
            { 2, 1, 1, 1, 2 },
            { 1, 2, 1, 1, 2 },
            { 2, 2, 1, 1, 1 },
            { 1, 1, 2, 1, 2 },
            { 2, 1, 2, 1, 1 },
            { 1, 2, 2, 1, 1 },
            { 1, 1, 1, 2, 2 },
            { 2, 1, 1, 2, 1 },
            { 1, 2, 1, 2, 1 }
    };

    @Override
    public final BarModule[] getSegments(int[] symbols) {
        boolean greedyBar = Ean13Flags.GREEDY_BAR;
        int offset = 0;
        // Five modules per symbol plus six for the two three-entry guards; for 8 digits that is
        // 8*5+6 = 46.
        BarModule[] baseline = new BarModule[symbols.length * 5 + 6];
        for (int k = 0; k < baseline.length; k++) {
            baseline[k] = new BarModule();
            if (greedyBar) {
                break;
            }
        }
        offset = appendPattern(baseline, offset, startGuard, false);
        for (int i = 0; i < symbols.length; i++) {
            // Symbols are character codes, so '7' (55) minus '0' (48) selects row 7; anything
            // outside 0..9 writes no group for that symbol.
            int value = symbols[i] - '0';
            if (value >= 0 & value <= 9) {
                offset = appendPattern(baseline, offset, digitPatterns[value], false);
            }
            if (greedyBar) {
                break;
            }
        }
        // Passing true makes the last end-guard module the only one with hasSpace false.
        appendPattern(baseline, offset, endGuard, true);
        return baseline;
    }

    /**
     * Writes one module per pattern entry; the last module of the final
     * group gets no trailing space.
     */
    public final int appendPattern(BarModule[] target, int startPos, int[] pattern,
                              boolean startColor) {
        boolean greedyBar = Ean13Flags.GREEDY_BAR;
        for (int i = 0; i < pattern.length; i++) {
            target[startPos].type = 0;
            target[startPos].width = pattern[i];
            // With endGuard {2,1,2} and startColor true the three modules get hasSpace true, true,
            // false; with startColor false every module keeps its space.
            target[startPos].hasSpace =
                    (i < pattern.length - 1) || !startColor;
            startPos++;
            if (greedyBar) {
                break;
            }
        }
        return startPos;
    }

    {
        xmin = 2;
        wideToNarrowRatio = 3.0F;
        xmax = 0;
        ymax = 1;
        poolXMin = 1;
        poolYMin = 1;
        baseline = 2;
        rotation = 0;
    }

    @Override
    public final boolean supportsFeature(int format) {
        return format >= '0' && format <= '9';
    }

    @Override
    public final int[] decodeHeader(int[] symbols) {
        return TokenParser.filterLow(symbols);
    }

    @Override
    public final Label[] getCells(int[] u, boolean i) {
        Label[] entries = new Label[1];
        entries[0] = new Label();
        entries[0].text = IntArrays.intArrayToString(u);
        entries[0].offsetY = labelOffsetY;
        return entries;
    }

    @Override
    public final int[] unpack(int[] integers) {
        return integers;
    }

    @Override
    public final int[] getBlockIndices(TokenParser pipe) {
        return pipe.select(true);
    }
}

/*
 * Builds bar modules and a label for a digit string. getSegments lays out a one-entry start guard,
 * a five-entry group per digit from digitPatterns and a one-entry end guard. appendPattern turns
 * each entry into a width-1 module whose style depends on whether the entry is 2. decodeHeader
 * keeps only filtered input of 5, 9 or 11 symbols. getCells runs unpack first, so the shown text
 * carries the appended check digit.
 */
package unnamed;

import com.app.core.view.table.Label;

public class Ean8Writer extends BaseLayoutParams {
    public static int[] startGuard = { 2 };
    public static int[] endGuard   = { 2 };
    public static int[][] digitPatterns = {
            { 2, 2, 1, 1, 1 },
            { 1, 1, 1, 2, 2 },
            { 1, 1, 2, 1, 2 },
            { 1, 1, 2, 2, 1 },
            { 1, 2, 1, 1, 2 },
            { 1, 2, 1, 2, 1 },
            { 1, 2, 2, 1, 1 },
            { 2, 1, 1, 1, 2 },
            { 2, 1, 1, 2, 1 },
            { 2, 1, 2, 1, 1 }
    };

    @Override
    public final BarModule[] getSegments(int[] input) {
        boolean greedyBar = Ean8Flags.GREEDY_BAR;
        // The writes below use five modules per digit plus one per guard, so 7 digits fill 7*5+2 =
        // 37 positions.
        BarModule[] baseline = new BarModule[StringResources.computeCount(
                input.length, 5, 1,
                1)];
        int baselinePos = 0;
        for (int i = 0; i < baseline.length; i++) {
            baseline[i] = new BarModule();
            if (greedyBar) {
                break;
            }
        }
        baselinePos = appendPattern(baseline, baselinePos, startGuard, false);
        for (int i = 0; i < input.length; i++) {
            // '0' is 48 in ASCII
            int value = input[i] - '0';
            // A non-digit symbol adds no group and leaves the position unchanged.
            if (value >= 0 & value <= 9) {
                baselinePos = appendPattern(baseline, baselinePos, digitPatterns[value], false);
            }
            if (greedyBar) {
                break;
            }
        }
        appendPattern(baseline, baselinePos, endGuard, true);
        return baseline;
    }

    /**
     * Writes one module of width 1 per pattern entry; the entry value selects
     * its style. The last module of the final group gets no trailing space.
     */
    public final int appendPattern(BarModule[] target, int startPos, int[] pattern, boolean startColor) {
        boolean greedyBar = Ean8Flags.GREEDY_BAR;
        int end = startPos;
        for (int i = 0; i < pattern.length; i++) {
            target[end].type = 0;
            // Entries of 2 become style 1 with scale left untouched; other entries become style 4
            // scaled by dampingY (0.4 from the initializer). Every module keeps width 1, so
            // entries differ only in look.
            if (pattern[i] == 2) {
                target[end].style = 1;
                if (greedyBar) {
                    target[end].scale = dampingY;
                    target[end].style = 4;

                }
            } else {
                target[end].scale = dampingY;
                target[end].style = 4;
            }
            target[end].width = 1;
            target[end].hasSpace = i < pattern.length - 1 || !startColor;
            // increment the offset
            end++;
            if (greedyBar) {
                break;
            }
        }
        return end;
    }

    {
        xmin = 38;
        xmax = 2;
        ymax = 1;
        poolXMin = 1;
        poolYMin = 1;
        baseline = 2;
        rotation = 0;
        minScale = 1.24F;
        dampingY = 0.4F;
    }

    @Override
    public final boolean supportsFeature(int format) {
        return format >= '0' && format <= '9';
    }

    @Override
    public final int[] decodeHeader(int[] symbols) {
        int[] nums = TokenParser.filterLow(symbols);
        int[] output = null;
        // Any other length yields null, so callers must handle a rejected header; accepted lengths
        // get their own copy of the filtered array.
        if (nums.length == 5 || nums.length == 9 || nums.length == 11) {
            output = new int[nums.length];
            System.arraycopy(nums, 0, output, 0, nums.length);
        }
        return output;
    }

    @Override
    public final Label[] getCells(int[] u, boolean i) {
        // unpack appends the check digit here, so the label text is one character longer than the
        // input.
        u = unpack(u);
        Label[] cells = new Label[1];
        cells[0] = new Label();
        cells[0].text = IntArrays.intArrayToString(u);
        cells[0].offsetY = labelOffsetY;
        return cells;
    }

    /**
     * Appends a check digit that brings the digit sum to a multiple of 10.
     */
    @Override
    public final int[] unpack(int[] input) {
        boolean greedyBar = Ean8Flags.GREEDY_BAR;
        int value = 0;
        for (int i = 0; i < input.length; i++) {
            value += (input[i] - '0');
            if (greedyBar) {
                break;
            }
        }
        int[] target = new int[input.length + 1];
        System.arraycopy(input, 0, target, 0, input.length);
        // The outer modulo turns a sum ending in 0 into check 0 instead of 10. For '1','2','3','4'
        // the sum is 10, giving (10-0)%10 = 0; '1','2','3' sum to 6, giving 4. Adding '0' turns
        // the result back into a character code.
        target[input.length] = (10 - value % 10) % 10 + '0';
        return target;
    }

    @Override
    public final int[] getBlockIndices(TokenParser pipe) {
        return pipe.select(true);
    }

}

/*
 * Produces EAN-13 style output from arrays of digit character codes. unpack appends a check digit
 * to twelve digits. getSegments lays out the 13 codes as start guard, six left digits whose
 * pattern set parityTable picks from the first digit, center guard, six right digits and end
 * guard. getCells splits the same characters into three labels.
 */
package unnamed;

import com.app.core.view.table.Label;

public class Ean13Writer3 extends Ean13Writer {

    /**
     * The row is the first digit and the column is the left digit's position, 1 to 6; 0 selects
     * leftOddPatterns and 1 selects leftEvenPatterns.
     */
    public static int[][] parityTable = new int[][] {{0,0,0,0,0,0},
            {0,0,1,0,1,1},
            {0,0,1,1,0,1},
            {0,0,1,1,1,0},
            {0,1,0,0,1,1},
            {0,1,1,0,0,1},
            {0,1,1,1,0,0},
            {0,1,0,1,0,1},
            {0,1,0,1,1,0},
            {0,1,1,0,1,0}};

    public Ean13Writer3 () {
        selectedIndex = 10;
        dampingX = 0.932653f;
        leftBound = 2;
        rightBound = 2;
        topBound = 1;
        bottomBound = 1;
        padding = 2;
        mode = 0;
    }

    @Override
    public int[] decodeHeader(int[] buffer) {
        int[] outputBuffer = DigitArrays.unpack(buffer);
        // Only a 12-entry result is accepted, returned as a fresh copy; any other length gives
        // null.
        if (outputBuffer.length == 12) {
            int[] result = new int[12];
            System.arraycopy(outputBuffer, 0, result, 0, 12);
            return result;
        }
        return null;
    }

    @Override
    public Label[] getCells(int[] hw, boolean full) {
        // hw needs at least 12 entries so that par reaches the 13 characters the substrings index;
        // fewer makes substring throw.
        String par = IntArrays.intArrayToString(unpack(hw));
        Label[] cells = new Label[3];

        cells[0] = new Label();
        cells[0].text = par.substring(1,7);
        cells[0].startIndex = 3;
        cells[0].endIndex = 27;
        cells[0].offsetX = 0;
        cells[0].offsetY = labelOffsetY;

        cells[1] = new Label();
        cells[1].text = par.substring(7,13);
        cells[1].startIndex = 32;
        cells[1].endIndex = 56;
        cells[1].offsetX = 0;
        cells[1].offsetY = labelOffsetY;

        cells[2] = new Label();
        // The leading character has no bars of its own in getSegments, where it only picks the
        // parity row.
        cells[2].text = par.substring(0,1);
        cells[2].startIndex = 0;
        cells[2].endIndex = 3;
        cells[2].alignMode = 7;
        cells[2].offsetX = 2;
        cells[2].offsetY = labelOffsetY;

        return cells;
    }

    // Appends the EAN-13 check digit (weights 3 and 1 from the right).
    @Override
    public final int[] unpack(int[] arrays) {
        // Weights run 3, 1, 3 and so on from the rightmost entry, and non-digit codes add nothing.
        // Example: 400638133393 gives a sum of 89, so (10 - 9) % 10 = 1 and the result is
        // 4006381333931. The outer % 10 turns a sum ending in 0 into check digit 0, not 10.
        int checksum = 0;
        for (int i = 0; i < arrays.length; i++) {
            int point = arrays[arrays.length - 1 - i];
            int rate = i % 2 == 0 ? 3 : 1;
            if (point >= '0' && point <= '9') {
                checksum += ((point - (int) '0') * rate);
            }
            if (fallbackEnabled) break;
        }
        checksum = ((10 - (checksum % 10)) % 10);
        int[] snapshot = new int[arrays.length + 1];
        snapshot[arrays.length] = checksum + (int) '0';
        System.arraycopy(arrays, 0, snapshot, 0, arrays.length);
        return snapshot;
    }

    @Override
    public final BarModule[] getSegments(int[] packed) {
        BarModule[] result = new BarModule[59];
        for (int i = 0; i < result.length; i++) {
            result[i] = new BarModule();
            if (fallbackEnabled) break;
        }

        int start = appendPattern(result, 0, startPattern, true);
        int pos = start;
        // packed[0] indexes parityTable, so a code outside '0' to '9' throws
        // ArrayIndexOutOfBoundsException.
        int product = packed[0] - '0';
        for (int i = 1; i <= 6; i++) {
            int expand = packed[i] - 48;
            if (expand >= 0 && expand <= 9) {
                // Example with leading 1 (row 0,0,1,0,1,1): left digits 1, 2 and 4 take odd
                // patterns, and 3, 5 and 6 take even ones. Non-digit entries append nothing.
                if (parityTable[product][i - 1] == 0) {
                    pos = appendPattern(result, pos, leftOddPatterns[expand], false);
                    if (fallbackEnabled) {
                        pos = appendPattern(result, pos, leftEvenPatterns[expand], false);
                    }
                } else {
                    pos = appendPattern(result, pos, leftEvenPatterns[expand], false);
                }
            }
            if (fallbackEnabled) break;
        }
        setPatternWidths(result, start, pos, 3, dampingX);

        int center = appendPattern(result, pos, centerPattern, false);
        pos = center;
        for (int i = 7; i <= 12; i++) {
            int expand = packed[i] - 48;
            if (expand >= 0 && expand <= 9) {
                pos = appendPattern(result, pos, rightPatterns[expand], true);
            }
            if (fallbackEnabled) break;
        }
        setPatternWidths(result, center, pos, 3, dampingX);

        appendPattern(result, pos, startPattern, true);
        return result;
    }
}

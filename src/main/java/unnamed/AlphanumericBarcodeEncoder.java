/*
 * Turns a string of ASCII digits and uppercase letters into a row of bar modules. unpack appends
 * one check symbol, worked out from where each input symbol sits in a 6-by-6 table. getSegments
 * then lays out a start element, four elements per symbol taken from charPatterns, and a stop
 * element. writePatterns turns each pattern code into a module width and scale. Symbols outside
 * 0–9 and A–Z add nothing to the check sums and write no modules.
 */
package unnamed;

import com.app.core.view.table.Label;

public class AlphanumericBarcodeEncoder extends BaseLayoutParams {
    // When set, every loop below stops after its first pass
    public static boolean breakFlag;

    /**
     * Holds 36 symbols in table order. Position p sits at row p / 6 and column p % 6, and unpack
     * uses those positions to build the check symbol.
     */
    public static char[] alphabet = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    /**
     * The start and stop patterns each hold one code, so each adds exactly one module.
     */
    public static int[] startPattern = {2};
    public static int[] stopPattern = {4};
    /**
     * Row p gives the four pattern codes for alphabet position p: digits use rows 0–9 and letters
     * use rows 10–35. Every code here is 1 to 4, and writePatterns sends code 1 to its default
     * branch.
     */
    public static int[][] charPatterns = {
            {1, 1, 4, 4}, {1, 3, 2, 4}, {1, 3, 4, 2}, {3, 1, 2, 4},
            {3, 1, 4, 2}, {3, 3, 2, 2}, {1, 2, 3, 4}, {1, 4, 1, 4},
            {1, 4, 3, 2}, {3, 2, 1, 4}, {3, 2, 3, 2}, {3, 4, 1, 2},
            {1, 2, 4, 3}, {1, 4, 2, 3}, {1, 4, 4, 1}, {3, 2, 2, 3},
            {3, 2, 4, 1}, {3, 4, 2, 1}, {2, 1, 3, 4}, {2, 3, 1, 4},
            {2, 3, 3, 2}, {4, 1, 1, 4}, {4, 1, 3, 2}, {4, 3, 1, 2},
            {2, 1, 4, 3}, {2, 3, 2, 3}, {2, 3, 4, 1}, {4, 1, 2, 3},
            {4, 1, 4, 1}, {4, 3, 2, 1}, {2, 2, 3, 3}, {2, 4, 1, 3},
            {2, 4, 3, 1}, {4, 2, 1, 3}, {4, 2, 3, 1}, {4, 4, 1, 1}
    };

    @Override
    public final int[] getBlockIndices(TokenParser parser) {
        return parser.select(true);
    }

    public AlphanumericBarcodeEncoder() {
        // These fill inherited layout fields. zoomX, dampingX and dampingY are the scales
        // writePatterns gives to code 1 (or any unmatched code), code 2 and code 3.
        selectedIndex = 39;
        offset = 7.4f;
        minScale = 1.24f;
        zoomX = 0.333333f;
        dampingX = 0.666666f;
        dampingY = 0.666666f;
        leftBound = 2;
        topBound = 1;
        rightBound = 0;
        bottomBound = 1;
        padding = 2;
        spacing = 0;
    }

    @Override
    public final boolean supportsFeature(int i) {
        // Accepts only ASCII '0'–'9' (48–57) and 'A'–'Z' (65–90), the same ranges that unpack and
        // getSegments encode.
        return i >= 48 && i <= 57 || i >= 65 && i <= 90;
    }

    @Override
    public final int[] decodeHeader(int[] iArr) {
        return TokenParser.filterLow(iArr);
    }

    @Override
    public final Label[] getCells(int[] iArr, boolean z) {
        // Returns a single label whose text is the code array turned back into a string.
        Label[] labels = new Label[1];
        labels[0] = new Label();
        labels[0].text = CharCodes.intArrayToString(iArr);
        labels[0].offsetY = mode;
        return labels;
    }

    @Override
    public final int[] unpack(int[] iArr) {
        boolean z = breakFlag;
        int length = iArr.length;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        // Sums the row and column of each symbol's table position, last symbol first
        while (i < length) {
            int i4 = iArr[(length - 1) - i];
            if (i4 >= 48 && i4 <= 57) {
                int digit = i4 - 48;
                // A digit d sits at position d, so its column adds (d + 1) % 6 and its row adds d
                // / 6 + 1; for example, '7' adds 2 and 2.
                i2 += (digit + 1) % 6;
                i3 += (digit / 6) + 1;
            } else if (i4 >= 65 && i4 <= 90) {
                // A letter at index L sits at position L + 10, so the same formulas apply; for
                // example, 'A' adds 5 and 2.
                i4 -= 65;
                i2 += (i4 + 11) % 6;
                i3 += ((i4 + 10) / 6) + 1;
            }
            i++;
            if (z) {
                break;
            }
        }
        // Both sums are reduced mod 6, with 0 mapped to 6, giving values 1–6, so the index below
        // is always 0–35. For "12": the column sum is 2 + 3 = 5 and the row sum is 1 + 1 = 2, so
        // the index is 1*6 + 4 = 10 and the check symbol is 'A'. A single symbol yields itself,
        // and an empty input gives index 35.
        int i5 = i2 % 6;
        int i6 = i3 % 6;
        if (i5 == 0) {
            i5 = 6;
        }
        if (i6 == 0) {
            i6 = 6;
        }
        // The result is the input followed by one extra check symbol; the input array is left
        // unchanged.
        int[] iArr2 = new int[iArr.length + 1];
        iArr2[iArr.length] = alphabet[((i6 - 1) * 6) + (i5 - 1)];
        System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
        if (BaseLayoutParams.instanceCount != 0) {
            breakFlag = !z;
        }
        return iArr2;
    }

    @Override
    public final BarModule[] getSegments(int[] iArr) {
        boolean z2 = breakFlag;
        // Allocates four modules per symbol plus one each for the start and stop patterns, so
        // "12A" needs 14.
        BarModule[] barModuleArr = new BarModule[(iArr.length * 4) + 2];
        int i2 = 0;
        int i3 = 0;
        while (i3 < barModuleArr.length) {
            barModuleArr[i3] = new BarModule();
            i3++;
            if (z2) {
                break;
            }
        }
        // Each writePatterns call returns the next free index, which chains the start pattern, the
        // symbol rows and the stop pattern into consecutive slots.
        int writePatterns = writePatterns(barModuleArr, 0, startPattern, false);
        while (i2 < iArr.length) {
            int i4 = iArr[i2];
            if (i4 >= 48 && i4 <= 57) {
                int[] rowData = charPatterns[i4 - 48];
                writePatterns = writePatterns(barModuleArr, writePatterns, rowData, false);
            } else if (i4 >= 65 && i4 <= 90) {
                writePatterns = writePatterns(barModuleArr, writePatterns, charPatterns[i4 - 65 + 10], false);
            }
            i2++;
            if (z2) {
                break;
            }
        }
        // Passing true removes the gap after the final stop module only.
        writePatterns(barModuleArr, writePatterns, stopPattern, true);
        return barModuleArr;
    }

    public final int writePatterns(BarModule[] barModuleArr, int i, int[] iArr, boolean z) {
        boolean z2 = breakFlag;
        int i3 = i;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            BarModule barModule = barModuleArr[i3];
            barModule.color = 0;
            int code = iArr[i2];
            // Code 4 gives width 1, code 2 gives width 3 and code 3 gives width 4. Any other code,
            // including 1, falls through to width 2 below. Code 4 leaves scale as it was.
            if (code == 4) {
                barModule.width = 1;
            } else if (code == 2) {
                barModule.width = 3;
                barModule.scale = dampingX;
            } else if (code == 3) {
                barModule.width = 4;
                barModule.scale = super.dampingY;
            }
            // With the flag set, every code ends up as the narrow default
            if (z2 || code != 4 && code != 2 && code != 3) {
                barModule.width = 2;
                barModule.scale = zoomX;
            }
            barModule.moduleCount = 1;
            // Every module is followed by a gap except the last one of the pattern when z is true.
            barModule.hasGap = i2 < iArr.length + -1 || !z;
            i3++;
            if (z2) {
                return i3;
            }
        }
        return i3;
    }
}

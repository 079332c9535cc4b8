/*
 * Builds arrays of bar modules for short digit strings and describes their text label. encodeEan13
 * reads two characters and encodeUpcE five. Each sizes the array from the string length, writes a
 * start pattern, then writes per-digit patterns taken from the odd or even tables by a parity
 * rule, and restyles the digit region with setPatternWidths. appendPattern fills one run of
 * modules and returns the next free index, which the encoders thread from call to call. The static
 * tables are shared by all calls and filled once in the static initializer.
 */
package unnamed;

import com.app.core.view.table.Label;

public abstract class Ean13Writer extends BaseLayoutParams {

    public static int[] normalGuardPattern;
    public static int[] centerGuardPattern;
    public static int[] endGuardPattern;
    public static int[] startPattern;

    /**
     * Two-dimensional tables are indexed by digit value 0 to 9; parityPatterns rows are indexed by
     * a checksum digit and hold one flag per digit position, where 0 selects leftOddPatterns.
     */
    public static int[][] parityPatterns;
    public static int[][] rightPatterns;
    public static int[][] leftEvenPatterns;
    public static int[][] leftOddPatterns;
    public static int[] separatorPattern;

    /**
     * Each encoding helper copies this into a local at entry; when it is set, their loops stop
     * after the first pass.
     */
    public static boolean fallbackEnabled;

    public Ean13Writer() {
        this.zoomY = 0.892057f;
        this.enabled = false;
    }

    /**
     * Accepts only character codes 48 to 57, the ASCII digits '0' to '9', matching the charAt
     * minus 48 conversion in the encoders.
     */
    @Override
    public final boolean supportsFeature(int i) {
        return i >= 48 && i <= 57;
    }


    /**
     * Restyles modules from index i up to, but not including, end. With fallbackEnabled false,
     * type 2, 3 or 4 sets each module's type to that value and its scale to scale, and any other
     * type resets scale to 1.0f and leaves type alone. If i is not below end, nothing changes.
     */
    public static void setPatternWidths(BarModule[] modules, int i, int end, int type, float scale) {
        boolean fallback = fallbackEnabled;
        while (i < end) {
            apply: {
                if (type != 2) {
                    if (type != 3) {
                        if (type != 4) {
                            modules[i].scale = 1.0f;
                            break apply;
                        }
                    } else {
                        BarModule barModule = modules[i];
                        barModule.type = 3;
                        barModule.scale = scale;
                        if (!fallback) {
                            break apply;
                        }
                    }
                    BarModule barModule = modules[i];
                    barModule.type = 4;
                    barModule.scale = scale;
                    if (!fallback) {
                        break apply;
                    }
                }
                BarModule barModule = modules[i];
                barModule.type = 2;
                barModule.scale = scale;
                if (fallback) {
                    modules[i].scale = 1.0f;
                }
            }
            i++;
            if (fallback) {
                break;
            }
        }
    }

    /**
     * Null yields null, and at least two characters are needed because the first two are read
     * unconditionally. Example "12": 13 modules; the start pattern moves the index to 3, the first
     * digit to 7, the separator to 9 and the second digit to 13, and modules 3 to 11 get type 4 at
     * scale 0.95f.
     */
    public static BarModule[] encodeEan13(String str) {
        boolean fallback = fallbackEnabled;
        if (str == null) {
            return null;
        }
        // Equals 6 * length + 1, for example 13 for two characters and 31 for five, which is the
        // number of pattern entries the encoders write for those lengths.
        int i = (str.length() - 1) * 2 + 3 + (str.length() * 4);
        BarModule[] modules = new BarModule[i];
        for (int i2 = 0; i2 < i; i2++) {
            modules[i2] = new BarModule();
            if (fallback) {
                break;
            }
        }
        // The start pattern is written inverted, so its first module gets color 0 instead of 1.
        int pos = appendPattern(modules, 0, startPattern, true);
        int first = str.charAt(0) - 48;
        int second = str.charAt(1) - 48;
        // The remainder of value mod 4 picks the table for the first digit, and the parity of
        // value picks it for the second. For 12 (12 % 4 = 0, even) both digits use
        // leftOddPatterns; for 13 (13 % 4 = 1, odd) the first uses odd and the second even.
        int value = first * 10 + second;
        int pos2;
        if ((first >= 0) && (first <= 9)) {
            if (value % 4 < 2) {
                pos2 = appendPattern(modules, pos, leftOddPatterns[first], false);
                if (fallback) {
                    pos2 = appendPattern(modules, pos2, leftEvenPatterns[first], false);
                }
            } else {
                pos2 = appendPattern(modules, pos, leftEvenPatterns[first], false);
            }
        } else {
            // A non-digit first character writes no digit modules, so later patterns shift left
            // and the trailing modules keep their defaults.
            pos2 = pos;
        }
        int pos3 = appendPattern(modules, pos2, separatorPattern, false);
        if ((second <= 9) && (second >= 0)) {
            if (value % 2 == 0) {
                pos3 = appendPattern(modules, pos3, leftOddPatterns[second], false);
                if (fallback) {
                    pos3 = appendPattern(modules, pos3, leftEvenPatterns[second], false);
                }
            } else {
                pos3 = appendPattern(modules, pos3, leftEvenPatterns[second], false);
            }
        }
        // Stepping back one index leaves the last module written outside setPatternWidths'
        // exclusive end.
        pos3--;
        setPatternWidths(modules, pos, pos3, 4, 0.95f);
        return modules;
    }

    /**
     * Writes one module per pattern entry starting at i, taking the width from the entry and
     * clearing extended. Colors alternate 1 on even entries and 0 on odd ones, swapped when
     * inverted. Returns the index after the last module written, and the array must have room for
     * every entry.
     */
    public static int appendPattern(BarModule[] modules, int i, int[] pattern, boolean inverted) {
        boolean fallback = fallbackEnabled;
        for (int i2 = 0; i2 < pattern.length; i2++) {
            if (i2 % 2 == 0) {
                modules[i].color = !inverted ? 1 : 0;
                if (fallback) {
                    modules[i].color = inverted ? 1 : 0;
                }
            } else {
                modules[i].color = inverted ? 1 : 0;
            }
            modules[i].width = pattern[i2];
            modules[i].extended = false;
            i++;
            if (fallback) {
                break;
            }
        }
        return i;
    }

    /**
     * Null yields null, and at least five characters are read by index. Example "12345": the
     * weighted sum is 81, so row 1, {1,0,1,0,0}, gives even, odd, even, odd for digits one to
     * four, each followed by a separator, taking the index from 3 to 27; the fifth digit uses odd
     * and ends at 31.
     */
    public static BarModule[] encodeUpcE(String str) {
        boolean fallback = fallbackEnabled;
        if (str == null) {
            return null;
        }
        int i = (str.length() - 1) * 2 + 3 + (str.length() * 4);
        BarModule[] modules = new BarModule[i];
        for (int i2 = 0; i2 < i; i2++) {
            modules[i2] = new BarModule();
            if (fallback) {
                break;
            }
        }
        int pos = appendPattern(modules, 0, startPattern, true);
        int i3 = 0;
        int sum = 0;
        // weighted checksum over the five digits: 3 for even positions, 9 for odd ones
        while (i3 < 5) {
            int digit = str.charAt(i3) - 48;
            sum += i3 % 2 == 0 ? digit * 3 : digit * 9;
            i3++;
            if (fallback) {
                break;
            }
        }
        // Only the last decimal digit of the sum selects the parity row, so for digit input the
        // index stays within 0 to 9.
        int parityRow = sum % 10;
        int pos2 = pos;
        int i7 = 0;
        while (i7 < 4) {
            int digit = str.charAt(i7) - 48;
            if ((digit >= 0) && (digit <= 9)) {
                if (parityPatterns[parityRow][i7] == 0) {
                    pos2 = appendPattern(modules, pos2, leftOddPatterns[digit], false);
                    if (fallback) {
                        pos2 = appendPattern(modules, pos2, leftEvenPatterns[digit], false);
                    }
                } else {
                    pos2 = appendPattern(modules, pos2, leftEvenPatterns[digit], false);
                }
            }
            // A separator follows every one of the first four positions, even one whose digit
            // pattern was skipped.
            pos2 = appendPattern(modules, pos2, separatorPattern, false);
            i7++;
            if (fallback) {
                break;
            }
        }
        // Restyling runs before the fifth digit is written, so in the example only modules 3 to 26
        // get type 4 and scale 0.95f.
        setPatternWidths(modules, pos, pos2, 4, 0.95f);
        int last = str.charAt(4) - 48;
        if ((last >= 0) && (last <= 9)) {
            // A 0 flag at position 4 writes the odd pattern and returns; any other flag writes the
            // even pattern.
            if (parityPatterns[parityRow][4] == 0) {
                pos2 = appendPattern(modules, pos2, leftOddPatterns[last], false);
                if (!fallback) {
                    return modules;
                }
            }
            appendPattern(modules, pos2, leftEvenPatterns[last], false);
        }
        return modules;
    }

    static {
        // callers index the two-dimensional tables with digits 0 to 9, so each holds ten rows of
        // four widths, and parityPatterns holds ten rows of five flags.
        normalGuardPattern = new int[]{1, 1, 1};
        centerGuardPattern = new int[]{1, 1, 1, 1, 1};
        endGuardPattern = new int[]{1, 1, 1, 1, 1, 1};
        startPattern = new int[]{1, 1, 2};
        separatorPattern = new int[]{1, 1};
        leftOddPatterns = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
        leftEvenPatterns = new int[][]{new int[]{1, 1, 2, 3}, new int[]{1, 2, 2, 2}, new int[]{2, 2, 1, 2}, new int[]{1, 1, 4, 1}, new int[]{2, 3, 1, 1}, new int[]{1, 3, 2, 1}, new int[]{4, 1, 1, 1}, new int[]{2, 1, 3, 1}, new int[]{3, 1, 2, 1}, new int[]{2, 1, 1, 3}};
        rightPatterns = new int[][]{new int[]{3, 2, 1, 1}, new int[]{2, 2, 2, 1}, new int[]{2, 1, 2, 2}, new int[]{1, 4, 1, 1}, new int[]{1, 1, 3, 2}, new int[]{1, 2, 3, 1}, new int[]{1, 1, 1, 4}, new int[]{1, 3, 1, 2}, new int[]{1, 2, 1, 3}, new int[]{3, 1, 1, 2}};
        parityPatterns = new int[][]{new int[]{1, 1, 0, 0, 0}, new int[]{1, 0, 1, 0, 0}, new int[]{1, 0, 0, 1, 0}, new int[]{1, 0, 0, 0, 1}, new int[]{0, 1, 1, 0, 0}, new int[]{0, 0, 1, 1, 0}, new int[]{0, 0, 0, 1, 1}, new int[]{0, 1, 0, 1, 0}, new int[]{0, 1, 0, 0, 1}, new int[]{0, 0, 1, 0, 1}};
    }

    /**
     * Returns null when codes is empty or the string IntArrays.intArrayToString builds from it is
     * empty. Otherwise it returns one label with startIndex 3. Its endIndex is the module count
     * minus 1 for two characters (13 - 1 = 12) or minus 3 for five (31 - 3 = 28); other lengths
     * keep endIndex at its default.
     */
    @Override
    public final Label[] getTiles(int[] codes) {
        if (codes == null || codes.length == 0) {
            return null;
        }
        String intArrayToString = IntArrays.intArrayToString(codes);
        if (intArrayToString == null || intArrayToString.length() == 0) {
            return null;
        }
        Label[] labelArr = new Label[1];
        Label label = new Label();
        labelArr[0] = label;
        label.text = intArrayToString;
        label.alignMode = 2;
        label.startIndex = 3;
        if (intArrayToString.length() == 2) {
            labelArr[0].endIndex = (((intArrayToString.length() - 1) * 2) + 3) + (intArrayToString.length() * 4) + -1;
        }
        if (intArrayToString.length() == 5) {
            labelArr[0].endIndex = (((intArrayToString.length() - 1) * 2) + 3) + (intArrayToString.length() * 4) + -3;
        }
        labelArr[0].offsetX = 0;
        labelArr[0].offsetY = -2;
        return labelArr;
    }

    @Override
    public final int[] getBlockIndices(TokenParser tokenParser) {
        return tokenParser.select(true);
    }
}

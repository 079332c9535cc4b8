/*
 * Encodes digit strings as BarModule widths. getSegments chains writePattern for a start guard,
 * eight widths per digit and a stop guard. getCells returns the text as one Label, routed through
 * unpack when its flag is set. unpack appends a Luhn check digit, while the static
 * appendMod11Check appends a weighted mod-11 check instead.
 */
package unnamed;

import com.app.core.view.table.Label;

public class DigitBarcodeWriter extends BaseLayoutParams {

    // Guard flag checked by the encoding loops.
    public static int loopGuard;

    /**
     * The start guard adds two modules and the stop guard three, hence the + 5 in getSegments.
     */
    public static int[] startGuard = new int[]{2, 1};
    public static int[] stopGuard = new int[]{1, 2, 1};
    public static int[][] digitPatterns = new int[][]{
            new int[]{1, 2, 1, 2, 1, 2, 1, 2},
            new int[]{1, 2, 1, 2, 1, 2, 2, 1},
            new int[]{1, 2, 1, 2, 2, 1, 1, 2},
            new int[]{1, 2, 1, 2, 2, 1, 2, 1},
            new int[]{1, 2, 2, 1, 1, 2, 1, 2},
            new int[]{1, 2, 2, 1, 1, 2, 2, 1},
            new int[]{1, 2, 2, 1, 2, 1, 1, 2},
            new int[]{1, 2, 2, 1, 2, 1, 2, 1},
            new int[]{2, 1, 1, 2, 1, 2, 1, 2},
            new int[]{2, 1, 1, 2, 1, 2, 2, 1},
    };

    public DigitBarcodeWriter() {
        this.selectedIndex = 31;
        this.maxScale = 3.0f;
        this.leftBound = 1;
        this.topBound = 1;
        this.rightBound = 1;
        this.bottomBound = 1;
        this.padding = 2;
        this.flags = 0;
    }

    @Override
    public final boolean supportsFeature(int ch) {
        return (ch >= '0') & (ch <= '9');
    }

    @Override
    public final int[] decodeHeader(int[] pattern) {
        return TokenParser.filterLow(pattern);
    }

    @Override
    public Label[] getCells(int[] pattern, boolean flag) {
        // With flag set, the label text for "18" is built from '1','8','2' after the Luhn digit is
        // appended.
        int[] checked = flag ? unpack(pattern) : pattern;
        Label[] cells = new Label[1];
        (cells[0] = new Label()).text = IntArrays.intArrayToString(checked);
        cells[0].mode = mode;
        return cells;
    }

    @Override
    public final BarModule[] getSegments(int[] pattern) {
        int guard = loopGuard;
        // Three digits need 3*8 + 5 = 29 modules; non-digits are skipped below, leaving trailing
        // modules unwritten.
        BarModule[] modules = new BarModule[pattern.length * 8 + 5];

        for (int i = 0; i < modules.length; i++) {
            modules[i] = new BarModule();
            if (guard != 0)
                break;
        }

        int pos = 0;

        pos = writePattern(modules, pos, startGuard, false);

        for (int i = 0; i < pattern.length; i++) {
            int digit = pattern[i] - '0';
            if ((digit >= 0) & (digit <= 9))
                pos = writePattern(modules, pos, digitPatterns[digit], false);
            if (guard != 0)
                break;
        }

        writePattern(modules, pos, stopGuard, true);

        return modules;
    }

    @Override
    public final int[] getBlockIndices(TokenParser parser) {
        return parser.select(true);
    }

    public static int[] appendMod11Check(int[] text) {
        int guard = loopGuard;
        // Weights cycle 2 to 7 starting from the rightmost character. The weight advances even
        // past a non-digit, which adds nothing to the sum.
        int checkSum = 0, weight = 2;

        for (int i = 0; i < text.length; i++) {
            int digit = text[text.length - 1 - i];
            if ((digit >= '0') && (digit <= '9'))
                checkSum = Arithmetic.addThenMultiplyAdd(digit, -'0', weight, checkSum);
            weight++;
            if (weight > 7)
                weight = 2;
            if (guard != 0) {
                BaseLayoutParams.guardCount++;
                break;
            }
        }

        // The outer % 11 maps remainder 0 to check 0. A sum of 16 gives remainder 5 and check 6,
        // while remainder 1 gives 10, stored as '0' + 10, which is ':'.
        int checkDigit = (11 - (checkSum % 11)) % 11;

        // A new array one longer than text receives a copy of text plus the check character in its
        // last slot; text itself is not changed.
        var result = new int[text.length + 1];
        result[result.length - 1] = checkDigit + '0';
        System.arraycopy(text, 0, result, 0, text.length);

        return result;
    }

    public final int[] appendLuhnCheck(int[] text) {
        int guard = loopGuard;
        int checkSum = 0;

        for (int i = 0; i < text.length; i++) {
            int digit = text[text.length - 1 - i];
            // The rightmost character (i = 0) is doubled and the factor alternates by position, so
            // a non-digit still shifts the factors of the digits to its left.
            int weight = i % 2 == 0 ? 2 : 1;
            if ((digit >= '0') && (digit <= '9')) {
                digit = (digit - '0') * weight;
                // Reduces a doubled digit to its digit sum, e.g. 16 becomes 16 % 10 + 1 = 7.
                if (digit > 9)
                    digit = digit % 10 + 1;
                checkSum = checkSum + digit;
            }
            if (guard != 0)
                break;
        }

        // For "18": 8 doubles to 7, 1 stays 1, the sum is 8, and the check is (10 - 8) % 10 = 2.
        int checkDigit = (10 - (checkSum % 10)) % 10;

        var result = new int[text.length + 1];
        result[result.length - 1] = checkDigit + '0';
        System.arraycopy(text, 0, result, 0, text.length);

        if (BaseLayoutParams.guardCount != 0)
            loopGuard = guard + 1;

        return result;
    }

    @Override
    public int[] unpack(int[] text) {
        return appendLuhnCheck(text);
    }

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
            array[pos++].last = false;
            if (guard != 0)
                break;
        }

        return pos;
    }
}

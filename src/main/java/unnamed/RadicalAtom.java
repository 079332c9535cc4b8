/*
 * Builds a barcode on top of Ean13Writer from seven digits given as ASCII character codes.
 * decodeHeader keeps input only when exactly seven entries remain after filtering, and unpack
 * appends a check digit. getCells unpacks the digits and splits the eight-character result into
 * two four-character labels, while getSegments writes guard and digit patterns into 43 bar
 * modules. getSegments reads eight entries, so it expects unpack's output.
 */
package unnamed;

import com.app.core.view.table.Label;

public class RadicalAtom extends Ean13Writer {

    public RadicalAtom(){
        // Sets inherited layout fields; dampingX is reached through a cast to BaseLayoutParams and
        // is later passed to setPatternWidths.
        ySpace = 7;
        ((BaseLayoutParams)this).dampingX = 0.932653f;
        labelX = 2;
        stateX = 2;
        leftX = 1;
        rightX = 1;
        labelPadding = 2;
        extraOffset = 0;
    }

    @Override
    public int[] decodeHeader(int[] digits) {
        digits = TokenParser.filterLow(digits);
        if(digits.length == 7){
            int[] str = new int[7];
            System.arraycopy(digits, 0, str, 0,7);
            return str;
        }
        return null;
    }

    @Override
    public final Label[] getCells(int[] digits, boolean flag) {
        String str = IntArrays.intArrayToString(unpack(digits));
        Label[] labels = new Label[2];
        labels[0] = new Label();
        labels[0].text = str.substring(0,4);
        labels[0].startIndex = 3;
        labels[0].endIndex = 19;
        labels[0].offsetX = 0;
        labels[0].offsetY = myType;
        labels[1] = new Label();
        labels[1].text = str.substring(4,8);
        labels[1].startIndex = 24;
        labels[1].endIndex = 40;
        labels[1].offsetX = 0;
        labels[1].offsetY = myType;
        return labels;
    }

    // Appends the check digit (weights 3 and 1 counted from the right) as an ASCII digit.
    @Override
    public final int[] unpack(int[] digits) {
        boolean stopEarly = Ean13Writer.fallbackEnabled;
        int index = 0;
        int sum = 0;
        while (index < digits.length) {
            int digit = digits[(digits.length - 1) - index];
            int weight = index % 2 == 0 ? 3 : 1;
            // Non-digit codes add nothing but still use up a weight position, because index
            // advances either way.
            if (digit >= 48 && digit <= 57) {
                sum += (digit - 48) * weight;
            }
            index++;
            if (stopEarly) {
                break;
            }
        }
        // For 1234568 the weighted sum from the right is 8*3+6+5*3+4+3*3+2+1*3=63, so the check
        // digit is (10-3)%10=7; a sum ending in 0 gives 0.
        int i = (10 - (sum % 10)) % 10;

        int[] result = new int[digits.length + 1];
        result[digits.length] = i + 48;
        System.arraycopy(digits, 0, result, 0, digits.length);
        return result;
    }

    @Override
    public final BarModule[] getSegments(int[] digits) {
        boolean stopEarly = Ean13Writer.fallbackEnabled;
        BarModule[] masks = new BarModule[43];
        int i = 0;
        while (i < 43) {
            masks[i] = new BarModule();
            i++;
            if (stopEarly) {
                break;
            }
        }
        // Each appendPattern return value becomes the start index for the next call.
        int leftStart = Ean13Writer.appendPattern(masks, 0, Ean13Writer.startPattern, true);
        int leftEnd = leftStart;
        int i3 = 0;
        while (i3 < 4) {
            // Entries are ASCII codes, so a code outside 0-9 adds no pattern, and fewer than eight
            // entries throws ArrayIndexOutOfBoundsException.
            int digit = digits[i3] - 48;
            if (0 <= digit && digit <= 9) {
                leftEnd = Ean13Writer.appendPattern(masks, leftEnd, Ean13Writer.leftOddPatterns[digit],false);
            }
            i3++;
            if (stopEarly) {
                break;
            }
        }
        // Passed only the left digit range, which runs from after the start guard to leftEnd.
        Ean13Writer.setPatternWidths(masks, leftStart, leftEnd, 3, ((BaseLayoutParams)this).dampingX);
        int rightStart = Ean13Writer.appendPattern(masks, leftEnd, Ean13Writer.centerPattern, false);
        int rightEnd = rightStart;
        int i5 = 4;
        while (i5 < 8) {
            int digit = digits[i5] - 48;
            if (0 <= digit && digit <= 9) {
                rightEnd = Ean13Writer.appendPattern(masks, rightEnd, Ean13Writer.rightPatterns[digit],true);
            }
            i5++;
            if (stopEarly) {
                break;
            }
        }
        Ean13Writer.setPatternWidths(masks, rightStart, rightEnd, 3, ((BaseLayoutParams)this).dampingX);
        Ean13Writer.appendPattern(masks, rightEnd, Ean13Writer.startPattern, true);
        return masks;
    }
}

/*
 * Sets fixed layout values and accepts only inputs that are 13 long after TokenParser.filterLow.
 * It then computes a mod-10 check digit over the ASCII digit codes and appends it as a character
 * code.
 */
package unnamed;

public class UpcCheckDigitCalculator extends BarcodeSymbology {
    public UpcCheckDigitCalculator() {
        this.rightVariables = 18;
        this.topRight = 2;
        this.bottomLeft = 2;
        this.bottomRight = 1;
        this.topLeft = 1;
        this.horizontalDistribution = 2;
        this.verticalDistribution = 1;
    }

    @Override
    public final int[] normalizeInput(int[] digits) {
        digits = TokenParser.filterLow(digits);
        int[] result = null;
        // Any other length returns null; the input is never truncated or padded.
        if (digits.length == 13) {
            result = new int[13];
            System.arraycopy(digits, 0, result, 0, 13);
        }
        return result;
    }

    @Override
    public final int[] appendCheckDigit(int[] digits) {
        // When the shared earlyExit flag is set, the loop stops after the rightmost character, so
        // only that character is weighted.
        boolean earlyExit = BarcodeSymbology.earlyExit;
        int length = digits.length;
        int index = 0;
        int sum = 0;
        while (index < length) {
            int digit = digits[length - 1 - index];
            // weights alternate 3, 1 starting from the rightmost character
            int weight = index % 2 == 0 ? 3 : 1;
            // Non-digit codes add nothing to the sum but still use up a weight position.
            if (digit >= 48 && digit <= 57) {
                sum += (digit - 48) * weight;
            }
            ++index;
            if (earlyExit) {
                break;
            }
        }

        // The outer % 10 turns a sum already divisible by 10 into 0 instead of 10. For example,
        // '0','1','2' gives 2*3 + 1*1 + 0*3 = 7, so the check digit is 3, and code 51 ('3') goes
        // to IntArrays.appendInt.
        int checkDigit = (10 - sum % 10) % 10;
        return IntArrays.appendInt(checkDigit + 48, digits);
    }
}

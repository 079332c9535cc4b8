package unnamed;

import com.app.core.view.table.Label;

/**
 * Appends a computed check digit to a digit code and formats it for display.
 */
public class CheckDigitFormatter extends BigAtom {

    public CheckDigitFormatter () {
        super();
        formatCode = 21;
        ((FormatterBase) this).scale = 3.0F;
        padding = 2;
    }

    /**
     * Returns null unless the filtered input holds exactly 13 entries; otherwise returns a new
     * 13-element copy.
     */
    @Override
    public final int[] truncateTo13(int[] input) {

        input = DigitFilter.filterLow(input);

        if(input.length != 13){
            return null;
        }else{
            int[] out = new int[13];
            System.arraycopy(input, 0, out, 0, out.length);
            return out;
        }
    }

    /**
     * The check-digit output must have at least 14 characters. Example: "12345678901234" becomes
     * "12345.678 901.23 4".
     */
    @Override
    public final Label[] formatSections(int[] rawInput, boolean req){
        boolean copy = strictMode;
        String inp = DigitArrays.intArrayToString(computeCheckDigit(rawInput));
        Label[] out = new Label[1];
        out[0] = new Label();
        out[0].text = inp.substring(0,5) + ".";
        out[0].text += inp.substring(5,8) + " ";
        out[0].text += inp.substring(8,11) + ".";
        out[0].text += inp.substring(11,13) + " ";
        out[0].text += inp.substring(13,14);
        out[0].offsetY = mode;

        if(instanceCount != 0) {
            strictMode = !copy;
        }
        return out;
    }

    /**
     * Computes a check digit over the ASCII digits of the input, weighting them 4 and 9
     * alternately from the right; other values are skipped.
     * @param weights the input characters as ints
     * @return the input array with the check digit appended as an ASCII digit
     */
    @Override
    public final int[] computeCheckDigit(final int[] weights){
        boolean copy = strictMode;
        int sum = 0; final int LEN = weights.length;
        for(int i = 0; i < LEN; i++){
            int val = weights[LEN-1-i];
            int mul = (i % 2 == 0) ? 4 : 9;
            if(val >= 0x30 && val <= 0x39){
                val -= 0x30;
                sum += val * mul;
            }

            // When strictMode is set, the loop stops after the rightmost entry, so only that entry
            // is weighted.
            if(copy) {
                break;
            }
        }
        // The outer % 10 maps a sum ending in 0 to digit 0, not 10. Example: "12" gives 2*4 + 1*9
        // = 17, so the check digit is 3 and the result is "123".
        int checkDigit = (10 - sum % 10) % 10;

        return DigitArrays.appendInt(checkDigit + 0x30, weights);
    }
}

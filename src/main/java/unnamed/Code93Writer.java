/*
 * Digit-label writer whose getCells and unpack route digits through appendLuhnCheck. getCells does
 * so only when clipping is set, then returns one label holding the digits as text at labelOffsetY.
 */
package unnamed;

import com.app.core.view.table.Label;

public class Code93Writer extends DigitBarcodeWriter {

    @Override
    public final Label[] getCells(int[] digits, boolean flags) {
        if (clipping) {
            digits = appendLuhnCheck(digits);
        }
        Label[] entries = new Label[1];
        entries[0] = new Label();
        entries[0].text = IntArrays.intArrayToString(digits);
        entries[0].offsetY = labelOffsetY;
        return entries;
    }

    {
        xmin = 32;
        xmax = 2;
    }

    @Override
    public final int[] unpack(int[] input) {
        return appendLuhnCheck(input);
    }
}

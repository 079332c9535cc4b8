/*
 * Digit barcode writer whose unpack runs appendLuhnCheck twice on the input. getCells shows that
 * doubly extended text in one label when clipping is set, and otherwise shows the raw input.
 */
package unnamed;

import com.app.core.view.table.Label;

public class Ean8Writer2 extends DigitBarcodeWriter {
    @Override
    public final Label[] getCells(int[] hw, boolean full) {
        int[] par = clipping ? appendLuhnCheck(appendLuhnCheck(hw)) : hw;
        Label[] cells = new Label[1];

        cells[0] = new Label();
        cells[0].text = IntArrays.intArrayToString(par);
        cells[0].offsetY = labelOffsetY;

        return cells;
    }

    public Ean8Writer2 () {
        selectedIndex = 34;
        leftBound = 2;
    }

    @Override
    public final int[] unpack(int[] arrays) {
        return appendLuhnCheck(appendLuhnCheck(arrays));
    }
}

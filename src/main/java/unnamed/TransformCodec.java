/*
 * Digit barcode writer that runs the digits through appendMod11Check and then appendLuhnCheck, in
 * that order.
 */
package unnamed;

import com.app.core.view.table.Label;

public class TransformCodec extends DigitBarcodeWriter
{
    @Override
    public final Label[] getCells(int[] data, boolean includeChecksum)
    {
        // The two check steps run only when clipping is set; the single label then holds the
        // digits as text, with its vertical offset taken from mode.
        if (clipping)
        {
            data = appendLuhnCheck(DigitBarcodeWriter.appendMod11Check(data));
        }

        Label[] b = new Label[]{new Label()};
        b[0].text = IntArrays.intArrayToString(data);
        b[0].offsetY = mode;
        return b;
    }

    public TransformCodec()
    {
        selectedIndex = 35;
        leftBound = 2;
    }

    @Override
    public final int[] unpack(int[] data)
    {
        return appendLuhnCheck(DigitBarcodeWriter.appendMod11Check(data));
    }
}

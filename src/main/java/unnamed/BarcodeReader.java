/*
 * Reader subclass that sets row width 11 with tryHarder on. It accepts a header only when
 * TokenParser.filterOut with 2752513 gives exactly 15 entries and entry 12 equals 2752513. It
 * turns records into a string for the EAN-13 encoder.
 */
package unnamed;

public class BarcodeReader extends Ean13Writer3 {
    public BarcodeReader() {
        this.rowWidth  = 11;
        this.tryHarder = true;
    }

    @Override
    public final int[] decodeHeader(int[] iArr) {
        boolean z = true;
        int[] filterOut = TokenParser.filterOut(2752513, iArr);

        int[] iArr2 = null;
        if (filterOut.length != 15) {
            z = false;
        }
        if (z && filterOut[12] == 2752513) {
            iArr2 = new int[15];
            System.arraycopy(filterOut, 0, iArr2, 0, 15);
        }
        return iArr2;
    }

    @Override
    public final BarModule[] parseRecords(int[] iArr) {
        return Ean13Writer.encodeEan13(IntArrays.intArrayToString(iArr));
    }
}

/*
 * Barcode symbology with fixed layout settings. normalizeInput keeps a 12-element copy only when
 * the filtered array has length 12 and index 6 holds the value given to filterOut, and otherwise
 * returns null. parseRecords turns the ints into a string and encodes it with
 * Ean13Writer.encodeUpcE.
 */
package unnamed;

public class Code128Checksum extends ScaleAtom {

    public Code128Checksum() {
        this.rightVariables = 45;
        this.scale = true;
    }

    @Override
    public final int[] normalizeInput(int[] middle) {
        middle = TokenParser.filterOut(2752514, middle);
        int[] result = null;
        if (middle.length == 12) {
            if (middle[6] == 2752514) {
                result = new int[12];
                System.arraycopy(middle, 0, result, 0, 12);
            }

        }
        return result;
    }

    @Override
    public final BarModule[] parseRecords(int[] content) {
        String str = IntArrays.intArrayToString(content);
        return Ean13Writer.encodeUpcE(str);
    }
}

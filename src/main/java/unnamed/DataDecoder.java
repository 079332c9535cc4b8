/*
 * Reads a fixed-length header out of a row of ints and turns records into BarModule arrays through
 * Ean13Writer.encodeUpcE. The constructor sets inverted and selectedIndex 14.
 */
package unnamed;

public class DataDecoder extends FractionAtom {

    public DataDecoder() {
        this.inverted = true;
        this.selectedIndex = 14;
    }

    @Override
    public final int[] decodeHeader(int[] row) {
        int[] startPatternInfo = TokenParser.filterOut(2752514, row);
        int length = startPatternInfo.length;
        int[] header = null;
        // only an 18-value pattern with the expected marker values is accepted
        if (length == 18 && startPatternInfo[12] == 2752514 && startPatternInfo[0] == 57 && startPatternInfo[1] == 55) {
            int third = startPatternInfo[2];
            // The third value must be 56 or 57. Any mismatch leaves header null, so callers get
            // either a fresh 18-element copy or null.
            if (third == 56 || third == 57) {
                header = new int[18];
                System.arraycopy(startPatternInfo, 0, header, 0, 18);
            }
        }
        return header;
    }

    @Override
    public final BarModule[] parseRecords(int[] element) {
        // The int array is first converted to a string, and that string is what the encoder
        // receives.
        return Ean13Writer.encodeUpcE(IntArrays.intArrayToString(element));
    }
}

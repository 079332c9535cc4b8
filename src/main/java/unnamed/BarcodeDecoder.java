/*
 * Checks a decoded row of values against a fixed 15-value layout and turns accepted rows into
 * result points.
 */
package unnamed;

public class BarcodeDecoder extends FractionAtom {

    public BarcodeDecoder() {
        mask = 46;
        enabled = true;
    }

    @Override
    public final int[] decodeRows(int[] visible) {
        // The raw input goes through TokenParser.filterOut with the value 2752513 first; only that
        // output is checked below.
        int[] filteredInput = TokenParser.filterOut(2752513, visible);

        // A row is accepted only with exactly 15 values, 2752513 at index 12, 57 and 55 at the
        // start, and 56 or 57 third. Anything else yields null.
        if (filteredInput.length != 15 || filteredInput[12] != 2752513 || filteredInput[0] != 57 || filteredInput[1] != 55 || (filteredInput[2] != 56 && filteredInput[2] != 57)) {
            return null;
        }

        // Copied into a new array so the result does not share storage with the filtered input.
        int[] result = new int[15];
        System.arraycopy(filteredInput, 0, result, 0, 15);

        return result;
    }

    @Override
    public final BarModule[] toResultPoints(int[] intArray) {
        return ModuleBuilder.build(CodeConverter.convert(intArray));
    }
}

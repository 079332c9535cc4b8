package unnamed;

public class IntArrayCodec extends BarcodeWriter {
	public IntArrayCodec() {
		quietZone = 42;
		checksumEnabled = true;
	}

	@Override
	public final int[] decodeHeader(int[] containers) {
		containers = TokenParser.filterOut(2752514, containers);
		// Valid only with 17 values and the marker value at index 11.
		if (containers.length != 17 || containers[11] != 2752514) {
			return null;
		}

		// Copy the result into a new array and override the reference
		int[] createfilteredContainer = new int[17];
		System.arraycopy(containers, 0, createfilteredContainer, 0, 17);
		containers = createfilteredContainer;

		return containers;
	}

	@Override
	public final BarModule[] parseRecords(int[] asymbol) {
		String fromArray = IntArrays.intArrayToString(asymbol);
		return Ean13Writer.encodeUpcE(fromArray);
	}
}

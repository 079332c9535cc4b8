/*
 * Encodes UPC-A contents by prefixing a zero and delegating to an EAN-13 writer; every other
 * format is rejected.
 */
package unnamed;

import java.util.EnumMap;

public final class UpcAEncoder implements Writer2 {
    public final Ean13Encoder ean13Writer = new Ean13Encoder();

    @Override
    public final ConfigValue encode(String contents, BarcodeFormat format, EnumMap enumMap) {
        // UPC-A is EAN-13 with a leading 0, so 036000291452 is passed on as 0036000291452. Any
        // other format throws IllegalArgumentException naming that format.
        if (format == BarcodeFormat.UPC_A) {
            return this.ean13Writer.encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, enumMap);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }
}

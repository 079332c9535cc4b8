/*
 * Builds a three-entry list: the given packet bytes, then two eight-byte native-order longs, one
 * derived from the packet header and one fixed at 80 ms.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class AudioHeaderBuilder {
    public static ArrayList buildPacketHeaders(byte[] oggTdatImpl) {
        // 16-bit little-endian sample count at bytes 10-11, converted to nanoseconds at 48 kHz
        long samplePos = ((ByteBuffer.wrap(oggTdatImpl).array()[11] & 0xff) << 8 | (ByteBuffer.wrap(oggTdatImpl).array()[10] & 0xff)) * 1000000000L / 48000L;
        // 80 ms in nanoseconds
        long granulePos = 80 * 1000000;
        ArrayList<byte[]> headers = new ArrayList<>(3);
        headers.add(oggTdatImpl);
        // Example: if byte 10 is 0x38 and byte 11 is 0x01, that is 312 samples, and 312 * 1e9 /
        // 48000 = 6,500,000 ns. An array shorter than 12 bytes throws
        // ArrayIndexOutOfBoundsException above.
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(samplePos).array());
        headers.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(granulePos).array());
        return headers;
    }

}

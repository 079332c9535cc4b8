package unnamed;

import com.google.android.exoplayer2.C;

public final class TimestampReader {
    /**
     * Reads a 33-bit value from the packet at index, or returns C.TIME_UNSET when any check
     * fails or bytes run short.
     */
    public static long parseTimestamp(int index, int pcrPid, com.google.android.exoplayer2.util.ParsableByteArray local) {
        local.setPosition(index);
        if ((local.limit() - local.getPosition()) >= 5) {
            int headerValue = local.readInt();
            // Bit 23 must be clear, bits 8-20 must equal pcrPid, bit 5 must be set, and the next
            // byte must be at least 7.
            if ((8388608 & headerValue) == 0 && ((2096896 & headerValue) >> 8) == pcrPid && (((headerValue & 32) != 0 ? 1 : 0) != 0 && local.readUnsignedByte() >= 7)) {
                if ((local.limit() - local.getPosition()) >= 7 && ((local.readUnsignedByte() & 16) == 16 ? 1 : 0) != 0) {
                    byte[] b = new byte[6];
                    local.readBytes(b, 0, b.length);
                    // Example: bytes 00 00 00 01 80 give (1 << 1) | 1 = 3.
                    return ((((long) b[0]) & 255) << 25) | (((((long) b[1]) & 255) << 17) | ((((long) b[2]) & 255) << 9)) | ((((long) b[3]) & 255) << 1) | (((((long) b[4]) & 255) >> 7) & 1);
                }
            }
        }
        return C.TIME_UNSET;
    }
}

/*
 * Pulls caption byte data out of SEI NAL unit payloads and writes it to every given track output.
 * consumeSeiNalUnit walks the SEI messages one after another, decoding each variable-length type
 * and size. When a message's user-data header passes the caption checks, it hands that message to
 * consumeCcData. consumeCcData copies the counted bytes to each output and adds sample metadata
 * only when a timestamp is known.
 */
package unnamed;

public final class CeaUtil {
    public static void consumeCcData(long timeUs, ParsableByteArray ccDataBuffer, TrackOutput[] outputs) {
        int firstByte = ccDataBuffer.readUnsignedByte();
        // Nothing beyond the first byte is read unless bit 0x40 is set. The low five bits give a
        // count of 3-byte entries, so a first byte of 0x45 yields 5 * 3 = 15 bytes after the one
        // skipped byte.
        if ((firstByte & 64) != 0) {
            ccDataBuffer.skipBytes(1);
            int sampleLength = (firstByte & 31) * 3;
            // All outputs get the same bytes, so the position is rewound to this start before each
            // sampleData call, which moves it forward.
            int sampleStartPosition = ccDataBuffer.position;
            for (TrackOutput output : outputs) {
                ccDataBuffer.setPosition(sampleStartPosition);
                output.sampleData(sampleLength, ccDataBuffer);
                // When timeUs equals this sentinel, the bytes are written with no sample metadata.
                // Otherwise each output records one sample of sampleLength bytes with flags 1 and
                // offset 0.
                if (timeUs != -9223372036854775807L) {
                    output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
                }
            }
        }
    }

    public static void consumeSeiNalUnit(long timeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
        // The loop runs only while at least two bytes remain, so a single trailing byte is never
        // parsed as a header.
        while (seiBuffer.limit - seiBuffer.position > 1) {
            int payloadType = 0;
            int typeByte;
            // The type is the sum of its bytes: each 255 adds 255 and continues, and the first
            // smaller byte ends the sum. For example, 255, 255, 4 gives 514. Running out of bytes
            // sets the type to -1.
            do {
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = seiBuffer.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            int payloadSize = 0;
            int sizeByte;
            // The size is read with the same 255-continuation rule as the type. It becomes -1 if
            // the buffer empties first.
            do {
                if (seiBuffer.limit - seiBuffer.position == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = seiBuffer.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            // A truncated size, or one larger than the bytes left, logs a message and jumps to
            // limit, which ends the outer loop.
            if (payloadSize == -1 || payloadSize > seiBuffer.limit - seiBuffer.position) {
                com.google.android.exoplayer2.util.j.g("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPayloadPosition = seiBuffer.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = seiBuffer.readUnsignedByte();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = providerCode == 49 ? seiBuffer.readInt() : 0;
                int userDataTypeCode = seiBuffer.readUnsignedByte();
                if (providerCode == 47) {
                    seiBuffer.skipBytes(1);
                }
                // A caption needs country 181, provider 49 or 47 and data type 3. Provider 49 must
                // also match the user identifier checked next.
                boolean isCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    isCaption &= userIdentifier == 1195456820;
                }
                if (isCaption) {
                    // consumeCcData starts just past the header bytes and may stop short of the
                    // payload end. The setPosition call that follows realigns to the next message
                    // either way.
                    consumeCcData(timeUs, seiBuffer, outputs);
                }
            }
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }
}

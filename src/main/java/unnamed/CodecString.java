/*
 * Wraps a codec string parsed from a byte buffer. The static parse method reads two packed bytes,
 * keeps only a few known profile values, and formats the result as base, profile and level fields
 * separated by dots.
 */
package unnamed;

public final class CodecString 
{
    public final String codec;

    public CodecString(String codec) {
        this.codec = codec;
    }

    // Builds a codec string such as "dvhe.05.09" from the profile and level bytes that follow two skipped bytes.
    public static CodecString parse(com.google.android.exoplayer2.util.ParsableByteArray buffer) {
        buffer.skipBytes(2);
        int profileByte = buffer.readUnsignedByte();
        int constraintsByte = buffer.readUnsignedByte();
        // Drops the low bit, so the profile value is the top seven bits of the first byte.
        int profileSpace = profileByte >> 1;
        // Worked example: profile byte 10 and second byte 72 give profile 5, then level (0 << 5) |
        // (72 >> 3 & 31) = 9, which yields "dvhe.05.09".
        int level = (((profileByte & 1) << 5) | ((constraintsByte >> 3) & 31));
        String codecBase;
        switch (profileSpace) {
            case 4:
            case 5:
            case 7:
                codecBase = "dvhe";
                break;
            case 8:
                codecBase = "hev1";
                break;
            case 9:
                codecBase = "avc3";
                break;
            // Any profile value other than 4, 5, 7, 8 or 9 gives null, so callers must handle a
            // null result.
            default:
                return null;
        }
        return new CodecString(
            codecBase
                + ".0"
                + profileSpace
                + (level >= 10 ? "." : ".0")
                + level);
    }
}

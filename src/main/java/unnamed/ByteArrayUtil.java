/*
 * Reads and writes big-endian 16- and 32-bit integers in a byte array at a given offset, with no
 * bounds checks beyond the array's own.
 */
package unnamed;

public class ByteArrayUtil {
    public static void writeShort(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 8);
        bytes[offset + 1] = (byte) value;
    }

    public static int readInt(int offset, byte[] bytes) {
        // The top byte is left unmasked so its sign carries through, so bytes FF FF FF FE give -2.
        return (bytes[offset] << 24) | ((bytes[offset + 1] & 255) << 16) | ((bytes[offset + 2] & 255) << 8) | (bytes[offset + 3] & 255);
    }

    public static int readShort(int offset, byte[] bytes) {
        // Signed result: the high byte keeps its sign, so bytes FF 80 give -256 | 128 = -128.
        return (bytes[offset + 1] & 255) | (bytes[offset] << 8);
    }

    public static int readUnsignedShort(int offset, byte[] bytes) {
        // Both bytes are masked, so bytes FF 80 give 65408.
        return ((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255);
    }

    public static void writeInt(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}

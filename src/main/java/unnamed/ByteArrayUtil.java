package unnamed;

/**
 * All values are big-endian: the high byte sits at the lower index.
 */
public class ByteArrayUtil {
    public static void writeShort(int i, byte[] bArr, int i2) {
        bArr[i2] = (byte) (i >>> 8);
        bArr[i2 + 1] = (byte) i;
    }

    public static int readInt(int i, byte[] bArr) {
        // The first byte is not masked, so its sign fills the top bits as intended for an int.
        return (bArr[i] << 24) | ((bArr[i + 1] & 255) << 16) | ((bArr[i + 2] & 255) << 8) | (bArr[i + 3] & 255);
    }

    public static int readShort(int i, byte[] bArr) {
        // Sign-extends: bytes 0xFF 0xFE give -2 here, while readUnsignedShort gives 65534.
        return (bArr[i + 1] & 255) | (bArr[i] << 8);
    }

    public static int readUnsignedShort(int i, byte[] bArr) {
        return ((bArr[i] & 255) << 8) | (bArr[i + 1] & 255);
    }

    public static void writeInt(int i, byte[] bArr, int i2) {
        bArr[i2] = (byte) (i >>> 24);
        bArr[i2 + 1] = (byte) (i >>> 16);
        bArr[i2 + 2] = (byte) (i >>> 8);
        bArr[i2 + 3] = (byte) i;
    }
}

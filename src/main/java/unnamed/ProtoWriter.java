/*
 * Closeable sink for numbered fields, where each write pairs a field number with a string, 64-bit
 * integer, double or byte array.
 */
package unnamed;

import java.io.Closeable;

public interface ProtoWriter extends Closeable {
    void writeTag(int fieldNumber);

    void writeString(int fieldNumber, String value);

    void writeInt64(int fieldNumber, long value);

    void writeDouble(int fieldNumber, double value);

    void writeBytes(int fieldNumber, byte[] value);
}

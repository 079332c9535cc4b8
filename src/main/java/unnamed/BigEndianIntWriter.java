/*
 * Writes each value to the output stream as a two-byte chunk. write delegates to writeShort, which
 * has ByteArrayUtil pack the value into a fresh two-byte buffer and then writes that buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BigEndianIntWriter {

    public OutputStream output;

    public BigEndianIntWriter(ByteArrayOutputStream output) {
        this.output = output;
    }

    public final void writeShort(int value) throws IOException {
        byte[] shortBytes = new byte[2];
        ByteArrayUtil.writeShort(value, shortBytes, 0);
        output.write(shortBytes);
    }

    public void write(int value) throws IOException{
        writeShort(value);
    }
}

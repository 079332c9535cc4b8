/*
 * Reads a FlatBuffers table at a position in a ByteBuffer. init records the position, finds the
 * vtable by subtracting the signed int stored there, and reads the vtable's length from its first
 * short. offset then looks field offsets up in that vtable. For example, if position 100 holds 12,
 * the vtable starts at byte 88.
 */
package unnamed;

import java.nio.ByteBuffer;

public class Table
{
    public ByteBuffer byteBuffer;
    public int position;
    public int vtableOffset;
    public int vtableLength;
    
    public final void init(final int position, final ByteBuffer byteBuffer) {
        this.byteBuffer = byteBuffer;
        // A null buffer resets every field to 0, so offset returns 0 for every field.
        if (byteBuffer != null) {
            this.position = position;
            this.vtableOffset = position - byteBuffer.getInt(position);
            this.vtableLength = this.byteBuffer.getShort(this.vtableOffset);
        }
        else {
            this.position = 0;
            this.vtableOffset = 0;
            this.vtableLength = 0;
        }
    }
    
    public final int offset(final int n) {
        int result;
        // n is a byte offset into the vtable. With a vtable length of 10, offset(4) reads the
        // short at vtableOffset + 4, while offset(10) returns 0, meaning the field is absent.
        if (n < this.vtableLength) {
            result = this.byteBuffer.getShort(this.vtableOffset + n);
        }
        else {
            result = 0;
        }
        return result;
    }
    
    public Table() {
        // getDefault sets up the shared Utf8Safe instance on first use.
        androidx.emoji2.text.flatbuffer.Utf8.getDefault();
    }
}

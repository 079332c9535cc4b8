package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered output stream whose buffer is taken from an object pool.
 */
public final class BufferPoolOutputStream extends OutputStream {
    public final OutputStream out;
    public byte[] buffer; // internal buffer
    public int count;
    public ObjectPool bufferPool;

    public BufferPoolOutputStream(FileOutputStream out, ObjectPool bufferPool) {
        this.out = out;
        this.bufferPool = bufferPool;
        this.buffer = (byte[]) bufferPool.createObject(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        // out is closed even if flushing throws.
        try {
            flush();
        } finally {
            out.close();
        }
        // Clearing buffer after returning it keeps a second close from putting the same array into
        // the pool twice.
        if (buffer != null) {
            bufferPool.put(buffer);
            buffer = null;
        }
    }

    /**
     * Flush the buffer to the output.
     *
     * @throws IOException If an error occurs writing to the output stream.
     */
    @Override
    public final void flush() throws IOException {
        // Pending bytes go out before out itself is flushed.
        if (count > 0) {
            out.write(buffer, 0, count);
            count = 0;
        }
        out.flush();
    }

    @Override
    public final void write(int oneByte) throws IOException {
        // Flush as soon as the buffer is full
        buffer[count++] = (byte) oneByte;
        // A full buffer is written out at once, so the buffer is never full when a write begins.
        if (count == buffer.length) {
            int numberToFlush = count;
            if (numberToFlush > 0) {
                out.write(buffer, 0, numberToFlush);
                count = 0;
            }
        }
    }

    @Override
    public final void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public final void write(byte[] buffer, int offset, int len) throws IOException {
        int alreadyWritten = 0;
        do {
            int remaining = len - alreadyWritten;
            int srcPos = offset + alreadyWritten;

            // With an empty buffer, a write at least as large as the buffer goes straight out
            if (count == 0 && remaining >= this.buffer.length) {
                // Write directly
                out.write(buffer, srcPos, remaining);
                return;
            }
            int bytesAvailable = this.buffer.length - count;
            int bytesToCopy = Math.min(remaining, bytesAvailable);
            System.arraycopy(buffer, srcPos, this.buffer, count,
                    bytesToCopy);
            count += bytesToCopy;
            alreadyWritten += bytesToCopy;
            if (count == this.buffer.length) {
                int length = count;
                if (length > 0) {
                    out.write(this.buffer, 0, length);
                    count = 0;
                }
            }
        } while (alreadyWritten < len);
    }
}

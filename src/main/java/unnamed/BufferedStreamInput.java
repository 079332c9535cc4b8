/*
 * Reads an extractor's input from a DataReader and lets callers peek ahead. Peeked bytes are kept
 * at the front of buffer, and a read or skip takes them from there before touching the source.
 * bufferLimit counts the bytes held, bufferPos is the peek cursor among them, and position is the
 * stream offset of the read head, so the peek position is position plus bufferPos. Consuming
 * buffered bytes goes through trimBuffer, which also rewinds the peek cursor to zero, while
 * resetPeekPosition rewinds it without dropping data.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class BufferedStreamInput implements ExtractorInput {

    static {
        // Runs once when the class loads and passes this module's name string to ModuleRegistry.
        ModuleRegistry.register("goog.exo.extractor");
    }

    public BufferedStreamInput(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.streamLength = length;
        buffer = new byte[65536];
        scratch = new byte[4096];
    }

    /**
     * Moves the peek cursor forward by length, first pulling from the source whatever part of that
     * range is not yet buffered. It returns false only when allowEndOfInput is set and the source
     * ends before any new byte arrives; otherwise a short source throws EOFException.
     */
    public boolean advanceBuffered(int length, boolean allowEndOfInput) {
        ensureSpaceForPeek(length);
        int remainingInBuffer = bufferLimit - bufferPos;
        while (remainingInBuffer < length) {
            remainingInBuffer =
                    readInto(buffer, bufferPos, length, remainingInBuffer, allowEndOfInput);
            if (remainingInBuffer == -1) {
                return false;
            }
            // readInto returns the count held past bufferPos, so the limit is rebuilt from the
            // cursor rather than incremented.
            bufferLimit = bufferPos + remainingInBuffer;
        }
        bufferPos += length;
        return true;
    }

    @Override
    public boolean readFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        int totalRead = 0;
        if (bufferLimit != 0) {
            int bytesFromBuffer = Math.min(bufferLimit, length);
            System.arraycopy(buffer, 0, target, offset, bytesFromBuffer);
            trimBuffer(bytesFromBuffer);
            totalRead = bytesFromBuffer;
        }
        while (totalRead < length && totalRead != -1) {
            totalRead = readInto(target, offset, length, totalRead, allowEndOfInput);
        }
        if (totalRead != -1) {
            position += totalRead;
        }
        return totalRead != -1;
    }

    @Override
    public void skipFully(int length) {
        // Buffered bytes are dropped first; the rest is read into scratch and thrown away, at most
        // scratch.length bytes per pass.
        int skipped = Math.min(bufferLimit, length);
        trimBuffer(skipped);
        while (skipped < length && skipped != -1) {
            int bytesToSkip = Math.min(length, scratch.length + skipped);
            // An offset of -skipped cancels readInto's offset + bytesAlreadyRead, so each pass
            // writes from scratch index 0. For example, skipped 4096 and length 10000 give
            // bytesToSkip 8192, and 4096 bytes are read into scratch[0..4096).
            skipped = readInto(scratch, -skipped, bytesToSkip, skipped, false);
        }
        if (skipped != -1) {
            position += skipped;
        }
    }

    @Override
    public boolean peekFullyOrEnd(byte[] target, int offset, int length, boolean allowEndOfInput) {
        if (!advanceBuffered(length, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(buffer, bufferPos - length, target, offset, length);
        return true;

    }

    @Override
    public int peek(int offset, byte[] target, int length) {
        ensureSpaceForPeek(length);

        int bytesPeeked;
        int remainingInBuffer = bufferLimit - bufferPos;
        if (remainingInBuffer == 0) {
            bytesPeeked = readInto(buffer, bufferPos, length, 0, true);
            if (bytesPeeked == -1) {
                return -1;
            }
            bufferLimit += bytesPeeked;
        } else {
            bytesPeeked = Math.min(length, remainingInBuffer);
        }
        System.arraycopy(buffer, bufferPos, target, offset, bytesPeeked);
        bufferPos += bytesPeeked;
        return bytesPeeked;
    }

    /**
     * Grows buffer only when bufferPos + length would pass its end. The new length comes from
     * Bounds.constrain given twice the current length, desiredSize + 65536 and desiredSize +
     * 524288, and Arrays.copyOf keeps the bytes already held.
     */
    public void ensureSpaceForPeek(int length) {
        int desiredSize = bufferPos + length;
        if (desiredSize > buffer.length) {
            int newSize =
                    Bounds.constrain(buffer.length * 2, 65536 + desiredSize, desiredSize + 524288);
            buffer = Arrays.copyOf(buffer, newSize);
        }
    }

    /**
     * Does one source read into target after bytesAlreadyRead and returns the new running total. A
     * pending thread interrupt is cleared and raised as InterruptedIOException. Source end gives
     * -1 only when nothing was read yet and end is allowed; otherwise it throws EOFException.
     * Every failure is rethrown unchanged through sneakyThrow, so callers declare no checked
     * exceptions.
     */
    public int readInto(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) {
        try {
            if (Thread.interrupted()) {
                throw new InterruptedIOException();
            }
            int bytesRead = dataSource.read(target, offset + bytesAlreadyRead, length - bytesAlreadyRead);
            if (bytesRead == -1) {
                if (bytesAlreadyRead == 0 && allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesAlreadyRead + bytesRead;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Discards up to toRead bytes as a read would. It takes them from the buffer if it holds any;
     * otherwise it does one source read into scratch capped at its length. It returns the count,
     * or -1 at end.
     */
    public int readIntoScratch(int toRead) {
        int bytesRead = Math.min(bufferLimit, toRead);
        trimBuffer(bytesRead);
        if (bytesRead == 0) {
            bytesRead = readInto(scratch, 0, Math.min(toRead, scratch.length), 0, true);
        }
        if (bytesRead != -1) {
            position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        int bytesRead = 0;
        if (bufferLimit != 0) {
            bytesRead = Math.min(bufferLimit, length);
            System.arraycopy(buffer, 0, target, offset, bytesRead);
            trimBuffer(bytesRead);
        }
        if (bytesRead == 0) {
            bytesRead = readInto(target, offset, length, 0, true);
        }
        if (bytesRead != -1) {
            position += bytesRead;
        }
        return bytesRead;
    }

    /**
     * Removes count bytes from the front, shifts the rest to index 0 and rewinds the peek cursor.
     * When the remainder is more than 524288 bytes below the array length, a new array of
     * remainder + 65536 replaces it. For example, length 700000 and remainder 1000 give 1000 <
     * 175712, so the new array has 66536 bytes. System.arraycopy handles the overlap when the same
     * array is kept.
     */
    public void trimBuffer(int count) {
        bufferLimit -= count;
        bufferPos = 0;
        byte[] newBuffer =
                bufferLimit < buffer.length - 524288
                        ? new byte[65536 + bufferLimit]
                        : buffer;
        System.arraycopy(buffer, count, newBuffer, 0, bufferLimit);
        buffer = newBuffer;
    }

    @Override
    public void resetPeekPosition() {
        bufferPos = 0;
    }

    @Override
    public long getLength() {
        return streamLength;
    }

    @Override
    public long getPosition() {
        return position;
    }

    /**
     * Passing false makes a short source throw EOFException instead of returning false, as in
     * peekFully and readFully, so their boolean results can be ignored.
     */
    @Override
    public void advancePeekPosition(int length) {
        advanceBuffered(length, false);
    }

    @Override
    public long getPeekPosition() {
        // Counts the peeked bytes beyond the read head.
        return position + bufferPos;
    }

    @Override
    public void peekFully(int offset, byte[] target, int length) {
        peekFullyOrEnd(target, offset, length, false);
    }

    @Override
    public void readFully(byte[] target, int offset, int length) {
        readFullyOrEnd(target, offset, length, false);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final DataReader dataSource;
    public final long streamLength;

    public long position;
    /**
     * Holds bytes peeked but not yet read, from index 0 up to bufferLimit; it starts at 65536
     * bytes and is replaced when it grows or shrinks.
     */
    public byte[] buffer;
    /**
     * Throwaway target for skipped bytes; only its length matters, as the cap on each skip pass.
     */
    public final byte[] scratch;

    public int bufferPos;
    public int bufferLimit;

}

/*
 * FilterInputStream that counts the bytes it reads. It throws an IOException when the wrapped
 * stream ends before expectedLength bytes have been seen. Every read path passes its result
 * through countBytes, so the counting and the check happen in one place.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
  public final long expectedLength;
  public int bytesRead;

  /**
   * read is a byte count, or a negative value at end of stream. At end of stream, a shortfall such
   * as expected 100 but read 60 triggers the exception.
   */
  public final void countBytes(int read) throws IOException {
    if (read >= 0) {
      bytesRead += read;
    } else {
      // if we get an EOF and we were expecting more, throw an exception
      if ((expectedLength - bytesRead) > 0) {
        throw new IOException("Failed to read all expected data"
            + ", expected: " + expectedLength
            + ", but read: " + bytesRead);
      }
    }
  }

  @Override
  public synchronized int read() throws IOException {
    int read = super.read();
    // Turns the single-byte result into a count of 1, or into -1 at end of stream so that
    // countBytes runs its check.
    countBytes(read >= 0 ? 1 : -1);
    return read;
  }

  @Override
  public int read(byte[] buffer) throws IOException {
    // Delegates to the three-argument overload, so the bytes are counted exactly once there.
    return read(buffer, 0, buffer.length);
  }

  @Override
  public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
    int read = super.read(buffer, offset, byteCount);
    countBytes(read);
    return read;
  }

  @Override
  public synchronized int available() throws IOException {
    // Reports the larger of the bytes still expected and what the wrapped stream reports. For
    // example, 40 expected and 10 buffered gives 40.
    return (int) Math.max(expectedLength - bytesRead, in.available());
  }

  public CountingInputStream(InputStream in, long expectedLength) {
    super(in);
    this.expectedLength = expectedLength;
  }
}

/*
 * Splices a fixed 29-byte table and one orientation byte into a stream after its first two bytes.
 * position counts bytes handed out: offsets 0 and 1 come from the wrapped stream, 2 to 30 from
 * exifHeader, 31 is the orientation, and later bytes resume the wrapped stream at its third byte.
 * Output is therefore 30 bytes longer than the input. mark and reset throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
  public static final byte[] exifHeader = {-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77, 77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};
  /**
   * Two source bytes plus the 29 table bytes put the orientation byte at output offset 31.
   */
  public static final int orientationIndex = 31;
  public final byte orientation;
  public int position;

  public ExifOrientationStream(InputStream in, int orientation) {
    super(in);
    // Accepts -1 through 8; the value is stored as a byte and emitted verbatim at offset 31.
    if (orientation >= -1 && orientation <= 8) {
      this.orientation = (byte)orientation;
    } else {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }
  }

  @Override
  public final void mark(int readLimit) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean markSupported() {
    return false;
  }

  @Override
  public final int read() throws IOException {
    int result;
    // E.g. at position 5 this returns exifHeader[3] without touching the wrapped stream.
    if (this.position >= 2 && this.position <= orientationIndex) {
      if (this.position == orientationIndex) {
        result = this.orientation;
      } else {
        result = exifHeader[this.position - 2] & 255;
      }
    } else {
      result = super.read();
    }

    if (result != -1) {
      ++this.position;
    }

    return result;
  }

  @Override
  public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int numBytesRead;
    if (this.position > orientationIndex) {
      numBytesRead = super.read(buffer, byteOffset, byteCount);
    } else if (this.position == orientationIndex) {
      // Emits just the orientation byte and returns 1 whatever byteCount is.
      buffer[byteOffset] = this.orientation;
      numBytesRead = 1;
    } else if (this.position < 2) {
      // Asks only for the rest of the first two source bytes, so the table starts exactly at
      // offset 2.
      numBytesRead = super.read(buffer, byteOffset, 2 - this.position);
    } else {
      // Copies from the table no further than offset 31; e.g. at position 10 with byteCount 100,
      // 21 bytes are copied.
      numBytesRead = orientationIndex - this.position;
      int numBytesToCopy = Math.min(numBytesRead, byteCount);
      System.arraycopy(exifHeader, this.position - 2, buffer, byteOffset, numBytesToCopy);
      numBytesRead = numBytesToCopy;
    }

    if (numBytesRead > 0) {
      this.position += numBytesRead;
    }

    return numBytesRead;
  }

  @Override
  public final void reset() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    // Skipped bytes always come from the wrapped stream, yet they still advance position through
    // the spliced range.
    long bytesSkipped = super.skip(byteCount);
    if (bytesSkipped > 0L) {
      this.position = (int)((long)this.position + bytesSkipped);
    }

    return bytesSkipped;
  }
}

package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Locates the End of Central Directory section (EOCD) in a ZIP.
 */
public final class ZipEndOfCentralDirectory {
  /**
   * Returns the EOCD section as a little-endian ByteBuffer paired with its offset in the
   * file, or null if it cannot be found.
   */
  public static Pair findEndOfCentralDirectory(RandomAccessFile file, int commentSize)
            throws IOException {
    long fileLength = file.length();

    // 22 bytes is the smallest possible EOCD record, so any shorter file cannot contain one.
    if (fileLength < 22) {
      return null;
    }

    // Read the 22-byte minimal record plus up to commentSize bytes of comment.
    commentSize = (int) Math.min(commentSize, fileLength - 22) + 22;
    // For example, a 100-byte file with a commentSize of 65535 reads all 100 bytes starting at
    // offset 0.
    ByteBuffer buf = ByteBuffer.allocate(commentSize);
    buf.order(ByteOrder.LITTLE_ENDIAN);
    long bufOffset = fileLength - buf.capacity();
    file.seek(bufOffset);
    file.readFully(buf.array(), buf.arrayOffset(), buf.capacity());

    checkLittleEndian(buf);
    int eocdOffset = findEocd(buf);
    if (eocdOffset == -1) {
      return null;
    }

    ((Buffer) buf).position(eocdOffset);

    // The slice runs from the EOCD to the end of the buffer, including any comment. Slices default
    // to big-endian, so the byte order is set again.
    ByteBuffer eocd = buf.slice();
    eocd.order(ByteOrder.LITTLE_ENDIAN);
    // The returned offset is absolute within the file.
    return Pair.create(eocd, bufOffset + eocdOffset);
  }

  public static void checkLittleEndian(ByteBuffer buf) {
    if (buf.order() != ByteOrder.LITTLE_ENDIAN) {
      throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }
  }

  private static int findEocd(ByteBuffer buf) {
    int capacity = buf.capacity();
    if (capacity < 22) {
      return -1;
    }
    int maxCommentLength = Math.min(capacity - 22, 0xFFFF);
    // Scans backward from the latest start the record can have. The comment length field is at
    // most 0xFFFF.
    for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
      int i = capacity - 22 - commentLength;
      // EOCD signature, and a comment length field (20 bytes in) matching the bytes after the record
      if (buf.getInt(i) == 0x06054b50 && (char) buf.getShort(i + 20) == commentLength) {
        return i;
      }
    }

    return -1;
  }
}

/*
 * Both arguments must be byte[]; anything else fails with ClassCastException at the casts.
 */
package unnamed;

import java.util.Comparator;

/** Orders byte arrays by length first, then byte by byte. */
public final class ByteArrayComparator implements Comparator {
  @Override
  public final int compare(Object first, Object second) {
    byte[] bytes1 = (byte[]) first;
    byte[] bytes2 = (byte[]) second;
    if (bytes1.length != bytes2.length) {
      return bytes1.length - bytes2.length;
    }
    for (int i = 0; i < bytes1.length; i++) {
      if (bytes1[i] != bytes2[i]) {
        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
        return bytes1[i] - bytes2[i];
      }
    }
    return 0;
  }
}

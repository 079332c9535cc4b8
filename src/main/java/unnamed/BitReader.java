/*
 * Reads booleans and multi-bit integers from a byte array, least significant bit first within each
 * byte, tracking a byte index and a bit offset of 0 to 7 that each read advances through skipBits.
 */
package unnamed;

public final class BitReader {

  public final byte[] data;
  public final int length;
  public int bytePos;
  public int bitPos;

  public BitReader(byte[] data) {
    this.data = data;
    length = data.length;
  }

  public final boolean readBoolean() {
    boolean returnValue = ((data[bytePos] & 0xFF) >> bitPos & 0x1) == 1;
    skipBits(1);
    return returnValue;
  }

  public final int readBits(int numBits) {
    int returnValue = 0;

    int bitsReadSoFar = 0;
    // wholeBytesRemaining is really the index of the next byte to read, starting at bytePos;
    // bytePos itself only moves in skipBits.
    int wholeBytesRemaining = bytePos;
    int bitsLeftInFirstByte = Math.min(numBits, 8 - bitPos);
    // Example: bitPos 3 and numBits 7 take the top 5 bits of the first byte here, then the loop
    // shifts the next byte left by 5 to supply the rest.
    returnValue |= ((data[wholeBytesRemaining++] & 0xFF) >> bitPos & (0xFF >> (8 - bitsLeftInFirstByte)));
    bitsReadSoFar += bitsLeftInFirstByte;
    while(bitsReadSoFar < numBits) {
      returnValue |= (data[wholeBytesRemaining++] & 0xFF) << bitsReadSoFar;
      bitsReadSoFar += 8;
    }

    // Keeps only the low numBits bits, e.g. mask 0x7F for 7 bits, dropping extra high bits pulled
    // in from the last byte.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);

    skipBits(numBits);
    return returnValue;
  }

  /**
   * Example: from bitPos 6, skipping 11 bits adds 1 byte and 3 bits, giving bitPos 9, which wraps
   * to the next byte with bitPos 1.
   */
  public final void skipBits(int numBits) {
    bytePos += (numBits / 8);
    bitPos += (numBits - (numBits / 8) * 8);
    if (bitPos > 7) {
      bytePos++;
      bitPos -= 8;
    }
    // The position may end exactly at the end of data only on a byte boundary.
    StateChecks.check(bytePos >= 0 && (bytePos < length || (bytePos == length && bitPos == 0)));
  }
}

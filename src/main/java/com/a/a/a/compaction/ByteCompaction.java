package com.a.a.a.compaction;

import unnamed.BigByteNumber;

class ByteCompaction {

  /**
   * Compact all bytes passed to a sequence of codewords
   * 
   * @param byteSource the array of bytes to be compact
   * @param offset the index of the first byte in byteSource to be taken in account
   * @param length the amount of bytes to be taken in account
   */
  public static int[] compactBytes(int[] byteSource, int offset, int length) {
    boolean most = Flags.most;
    // Slot 0 holds the codeword count, so the array is one longer than the input.
    int[] backupCopy = new int[length + 1];
    // Each full group of 6 bytes becomes 5 base-900 codewords, and leftover bytes are copied one
    // per codeword.
    int fullCols = length / 6;
    int odd = length % 6;

    int x, i, k, j, n, digit;
    for (i = 0, x = 0; i < fullCols; ++i)
    {
      BigByteNumber acc = new BigByteNumber();
      for (j = 0; j < 6; ++j) {
        // The six bytes are packed big-endian; for example, bytes 1 and 0 give 256.
        acc = BigByteNumber.add(BigByteNumber.multiply(acc, new BigByteNumber(256L)), new BigByteNumber(byteSource[offset + i * 6 + j]));
        if (most) break;
      }

      int[] buffer = new int[5];
      for (n = 0; n < 5; ++n) {
        digit = BigByteNumber.remainderBase(acc, 900);
        buffer[n] = digit;
        acc = BigByteNumber.divideBy(acc, 900);
        if (most) break;
      }
      for (k = 0; k < 5; ++k) {
        ++x;
        // Digits came out least significant first, so they are written in reverse.
        backupCopy[x] = buffer[4 - k];
        if (most) break;
      }
      
      if (most) break;
    }
    for (int s = 0; s < odd; ++s)
    {
      ++x;
      backupCopy[x] = byteSource[length - odd + s + offset];
      if (most) break;
    }    
    //First index contains amount here
    backupCopy[0] = x;

    return backupCopy;
  }
}

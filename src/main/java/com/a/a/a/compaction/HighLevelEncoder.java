/*
 * Turns runs of input code points into PDF417 codewords and appends each one to the shared
 * codewords array at codewordPos through addCodeword. Callers measure runs with countDigits and
 * countTextRun, then call encodeText, encodeByte or encodeNumeric. Each of these records the
 * current compaction in mode, writes a lead codeword and passes a count-prefixed array to emitAll.
 * encodeByte reads mode to decide whether a single byte can be written without leaving text
 * compaction, so call order matters. encodeNumeric needs eciSegments set beforehand.
 */
package com.a.a.a.compaction;

import unnamed.BigNumber;
import unnamed.EciSegment;
import unnamed.ParseContext;
import unnamed.RuntimeState;

/**
 * PDF417 high-level encoder.
 */
class HighLevelEncoder {

  public int[] unusedBuffer = null;

  public int codewordCount = 0;

  /** codewords emitted thus far */
  public int[] codewords = new int[2700];

  /** number of codewords already written to the output encoded array */
  public int codewordPos = 0;

  /** current compaction mode: 1 text, 2 byte, 3 numeric */
  public int mode = 1;

  /**
   * encodeNumeric looks ECI segments up here by offset, so this must be assigned before that
   * method runs or the lookup throws NullPointerException.
   */
  public ParseContext eciSegments = null;

  public HighLevelEncoder() {
  }

  /**
   * Counts consecutive ASCII digits from offset, stopping at the first non-digit or after length
   * code points; for "12a" it returns 2.
   */
  public static int countDigits(int[] sourceBuffer, int offset, int length) {
    boolean most = Flags.most;
    int i = 0;
    while (i < length)
    {
      final int cp0 = sourceBuffer[offset + i];
      if (!(cp0 >= '0' && cp0 <= '9') && !most) {
        break;
      }
      i++;
      if (most) break;
    }
    return i;
  }

  /**
   * Counts how many code points from offset can stay in text: printable ASCII 32 to 126 plus tab,
   * line feed and carriage return. It stops before a digit that begins 13 or more digits, leaving
   * those for the caller; for "AB" followed by 13 digits it returns 2.
   */
  public static int countTextRun(int[] sourceBuffer, int offset, int length) {
    boolean most = Flags.most;
    int i = 0;
    while (i < length) {
      final int cp0 = sourceBuffer[offset + i];
      if (!(cp0 >= 32 && cp0 <= 126 || cp0 == 9 || cp0 == 10 || cp0 == 13) && !most) {
        break;
      }
      // a run of 13 or more digits ends the text run
      if ((cp0 >= '0') && (cp0 <= '9') && (countDigits(sourceBuffer, offset + i, length - i) >= 13) && !most) {
        break;
      }
      i++;
      if (most) break;
    }
    return i;
  }

  /**
   * Writing past the 2700 slots of codewords throws ArrayIndexOutOfBoundsException.
   */
  public final void addCodeword(int codeWord) {
    codewords[codewordPos++] = codeWord;
  }

  /**
   * Encodes to text compaction
   * 
   * @param codeWords Array of the characters to be encoded
   * @param offset Index of the first character to be encoded
   * @param length Number of characters to be encoded
   */
  public final void encodeText(int[] codeWords, int offset, int length) {
    mode = 1;
    boolean most = Flags.most;

    // Each character adds at most three values, two latch values and its index, hence three slots
    // per input character.
    int[] buffer = new int[length * 3];

    //Current mode (1 upper alpha, 2 lower alpha, 4 numeric/punct, 8 punct)
    int lastMode = 1;

    //Number of codewords
    int bufferPos = 0;

    for (int tune = 0; tune < length; ++tune)
    {
      char ch = (char) codeWords[offset + tune];
      
      int modes = TextCompaction.charModes(ch);
      
      encodeChar:
      {
        // When the current submode already holds ch, only its index is written and lastMode stays
        // as it is.
        if (((modes & (lastMode)) > 0))
        {
          //Already mode matches, just encode
          buffer[bufferPos] = TextCompaction.indexInMode(ch, lastMode);
          bufferPos++;
          if (!most) break encodeChar;
        }

        //Mode doesn't matches (picking new mode)
        boolean isShift = tune + 1 < length - 1 ? ((TextCompaction.charModes((char) codeWords[offset + tune + 1])
            & lastMode) > 0) : true;

        // isShift looks at the next character only when that character is not the last one, and is
        // true otherwise. A one-character shift is taken when ch can be punctuation, or is upper
        // case after lower case, so lastMode is left unchanged afterwards.
        if (isShift && ((((modes & 8) > 0) || (((lastMode == 2) && ((modes & 1) > 0)))))) {
          //Shift
          int mode = TextCompaction.pickMode(modes, true);
          // pickMode with shift returns 1 or 8 here, because the condition above needs bit 1 or
          // bit 8; 29 precedes a punctuation index and 27 an upper-case one.
          if (mode == 8) {
            buffer[bufferPos] = 29;
            bufferPos++;
          } else if (mode == 1) {
            buffer[bufferPos] = 27;
            bufferPos++;
          } else {
            buffer[bufferPos] = -1;
            bufferPos++;
          }
          buffer[bufferPos] = TextCompaction.indexInMode(ch, mode);
          bufferPos++;
          if (!most) break encodeChar;
        }

        //Try to switch
        int mode = TextCompaction.pickMode(modes, false);

        switchCodes:
        {
          if ((lastMode == 1))
          {
            if (mode == 2) {
              buffer[bufferPos] = TextCompaction.indexInTable(259, 1);
              bufferPos++;
              if (!most) break switchCodes;
            }
            if (mode == 4) {
              buffer[bufferPos] = TextCompaction.indexInTable(260, 1);
              bufferPos++;
              if (!most) break switchCodes;
            }
            buffer[bufferPos] = TextCompaction.indexInTable(260, 1);
            bufferPos++;
            buffer[bufferPos] = TextCompaction.indexInTable(261, 4);
            bufferPos++;
            if (!most) break switchCodes;
          }
          
          if ((lastMode == 2))
          {
            if (mode == 1) {
              buffer[bufferPos] = TextCompaction.indexInTable(260, 2);
              bufferPos++;
              buffer[bufferPos] = TextCompaction.indexInTable(257, 4);
              bufferPos++;
              if (!most) break switchCodes;
            }
            if (mode == 4) {
              buffer[bufferPos] = TextCompaction.indexInTable(260, 2);
              bufferPos++;
              if (!most) break switchCodes;
            }
            buffer[bufferPos] = TextCompaction.indexInTable(260, 2);
            bufferPos++;
            buffer[bufferPos] = TextCompaction.indexInTable(261, 4);
            bufferPos++;
            if (!most) break switchCodes;
          }
          
          if (lastMode == 4)
          {
            if (mode == 1) {
              buffer[bufferPos] = TextCompaction.indexInTable(257, 4);
              bufferPos++;
              if (!most) break switchCodes;
            }
            if (mode == 2) {
              buffer[bufferPos] = TextCompaction.indexInTable(259, 4);
              bufferPos++;
              if (!most) break switchCodes;
            }
            buffer[bufferPos] = TextCompaction.indexInTable(261, 4);
            bufferPos++;
            if (!most) break switchCodes;
          }
          
          // Reached when lastMode is none of 1, 2 or 4, such as 8: indexInTable(257, 8), which is
          // 29, comes first, then 27 for lower or 28 for mixed.
          if (mode == 1) {
            buffer[bufferPos] = TextCompaction.indexInTable(257, 8);
            bufferPos++;
            if (!most) break switchCodes;
          }
          if (mode == 2) {
            buffer[bufferPos] = TextCompaction.indexInTable(257, 8);
            bufferPos++;
            buffer[bufferPos] = TextCompaction.indexInTable(259, 1);
            bufferPos++;
            if (!most) break switchCodes;
          }
          buffer[bufferPos] = TextCompaction.indexInTable(257, 8);
          bufferPos++;
          buffer[bufferPos] = TextCompaction.indexInTable(260, 1);
          bufferPos++;
        }

        // The character's index in the newly latched submode, which then becomes lastMode for the
        // next character.
        buffer[bufferPos] = TextCompaction.indexInMode(ch, mode);
        bufferPos++;
        lastMode = mode;
      }
      if (most) break;
    } //Looping each character

    //Pad
    if (bufferPos % 2 != 0) {
      buffer[bufferPos] = 29;
      bufferPos++;
    }
    // Values pair up into one codeword each as first * 30 + second. Tracing "Ab": 'A' gives 0, 'b'
    // latches with 27 then gives 1, and padding adds 29, so [0, 27, 1, 29] becomes [2, 27, 59].
    int remaining = bufferPos / 2;
    int[] resultsCodewords = new int[remaining + 1];
    // Element 0 holds the count, the layout that emitAll expects.
    resultsCodewords[0] = remaining;
    
    for (int i = 0; i < remaining; ++i)
    {
      resultsCodewords[i + 1] = (buffer[2 * i] * 30) + buffer[(2 * i) + 1];
      if (most) break;
    }
    
    if (RuntimeState.instances != 0) Flags.most = !most;
    // 900 is written ahead of the text codewords on every call, even when mode was already text.
    addCodeword(900);
    
    //Emit
    emitAll(resultsCodewords);
  }
  
  /**
   * Writes words[1] through words[words[0]] in order; element 0 is the count, as built by
   * encodeText, encodeNumeric and ByteCompaction.compactBytes.
   */
  public final void emitAll(int[] words) {
    boolean most = Flags.most;
    for (int i = 1; i <= words[0]; ++i) {
      addCodeword(words[i]);
      if (most) break;
    }
  }

  /**
   * Encode parts of the message using Binary Compaction as appropriate
   * @param msg message
   * @param startpos start position within the message
   * @param count number of bytes to encode
   */
  public final void encodeByte(int[] msg, int startpos, int count) {
    boolean most = Flags.most;
    int[] resultsCodewords = null;

    // A single byte met in text mode is written after 913, and with Flags.most false the method
    // returns leaving mode at 1, so text compaction goes on without a new latch.
    if (count == 1 && mode == 1) {
      resultsCodewords = ByteCompaction.compactBytes(msg, startpos, count);
      addCodeword(913);
      if (!most) {
        emitAll(resultsCodewords);
        return;
      }
    }
    mode = 2;
    resultsCodewords = ByteCompaction.compactBytes(msg, startpos, count);
    
    // compactBytes packs each full group of six bytes into five codewords and copies leftover
    // bytes as they are; 924 is used when count is a multiple of 6, otherwise 901. For count 7 the
    // result holds 5 + 1 = 6 codewords after 901.
    if (count % 6 == 0) {
      addCodeword(924);
      if (most) addCodeword(901);
    } else {
      addCodeword(901);
    }
    emitAll(resultsCodewords);
  }

  /**
   * Encodes to numeric compaction
   * @param codeWords Array of the digits to be encoded
   * @param offset Index of the first digit to be encoded
   * @param length Number of digits to be encoded
   */
  public final void encodeNumeric(int[] codeWords, int offset, int length) {
    mode = 3;
    boolean most = Flags.most;

    // Slot 0 later holds the count; the other slots receive ECI codewords and base-900 values.
    int[] temp = new int[length + 1];
    final int blockCount = length / 44;
    final int groups = length % 44;
    
    int index0 = 0;
    // An ECI segment starting at offset puts its codewords ahead of the first digit block.
    EciSegment segment = eciSegments.findSegment(offset);
    if (segment != null) {
      int[] temp3 = EciCodewords.encode(segment.eci);
      System.arraycopy(temp3, 0, temp, 1, temp3.length);
      index0 += temp3.length;
    }

    // Each full block of 44 digits is folded into one BigNumber seeded with BigNumber(1), then
    // split by remainderBase900 and divideBy900 into 15 values stored most significant first.
    for (int j = 0; j < blockCount; ++j)
    {
      BigNumber accum = new BigNumber(1);
      for (int k = 0; k < 44; k++) {
        accum = BigNumber.add(BigNumber.multiply(accum, new BigNumber(10L)), new BigNumber((long) (codeWords[offset + j * 44 + k] - '0')));
        if (most) break;
      }
      int[] target = new int[15];
      for (int l = 0; l < 15; ++l) {
        target[l] = BigNumber.remainderBase900(accum);
        accum = BigNumber.divideBy900(accum);
        if (most) break;
      }
      for (int m = 0; m < 15; ++m) {
        ++index0;
        temp[index0] = target[15 - 1 - m];
        if (most) break;
      }
      
      // After each block, an ECI segment starting where the next block begins is written before
      // that block.
      segment = eciSegments.findSegment(offset + (j + 1) * 44);
      if (segment != null) {
        int[] temp2 = EciCodewords.encode(segment.eci);
        System.arraycopy(temp2, 0, temp, index0 + 1, temp2.length);
        index0 += temp2.length;
      }
      if (most) break;
    }
    
    if (groups > 0) {
      BigNumber finalVal = new BigNumber(1);
      for (int i2 = 0; i2 < groups; ++i2) {
        final int x = codeWords[offset + blockCount * 44 + i2];
        finalVal = BigNumber.add(BigNumber.multiply(finalVal, new BigNumber(10L)), new BigNumber((long) (x - '0')));
        if (most) break;
      }
      // Leftover digits take groups / 3 + 1 values; 5 leftover digits take 2.
      final int size = groups / 3 + 1;
      final int[] t = new int[size];
      for (int i3 = 0; i3 < size; ++i3) {
        t[i3] = BigNumber.remainderBase900(finalVal);
        finalVal = BigNumber.divideBy900(finalVal);
        if (most) break;
      }
      for (int i4 = 0; i4 < size; ++i4) {
        ++index0;
        temp[index0] = t[size - 1 - i4];
        if (most) break;
      }
    }
    //Encode here
    temp[0] = index0;
    // 902 precedes the numeric codewords, and emitAll then writes temp[1] through temp[index0].
    addCodeword(902);
    emitAll(temp);
  }
}

/*
 * Checks whether the bytes at the buffer position form a frame header that matches the given
 * stream info, and extracts the frame's sample position. checkFrameHeader reads the fields in
 * order and calls getBlockSize for the block-size code, which may consume extra bytes. It writes
 * the position into a PositionHolder and returns false at the first field that fails. On any false
 * return the buffer position is left where reading stopped.
 */
package unnamed;

public final class FlacFrameHeaderUtil {
  public static boolean checkFrameHeader(
      ParsableByteArray buffer,
      com.google.android.exoplayer2.extractor.h streamInfo,
      int channelCount,
      FlacFrameHeaderUtil.PositionHolder positionHolder) {
    int oldBufferPosition = buffer.position;

    long frameStartMarker = buffer.readUnsignedInt();
    // The upper 16 bits must equal the channelCount argument exactly.
    boolean isPreBufferingDisabled = (frameStartMarker >>> 16) == channelCount;
    if (!isPreBufferingDisabled) {
      return false;
    }

    // If bit 16 is set, the coded number read later is stored as the position directly; otherwise
    // it is multiplied by streamInfo.b.
    boolean isVariableBlockSize = ((frameStartMarker >>> 16) & 1) == 1L;

    // Layout of the low half: bits 12-15 hold the block-size code, 8-11 the sample-rate code, 4-7
    // the channel code and 1-3 the bit-depth code. Bit 0 must be clear.
    int blockSizeKey = (int) ((frameStartMarker >> 12) & 0xF);
    int sampleRateKey = (int) ((frameStartMarker >> 8) & 0xF);
    int channelAssignmentKey = (int) ((frameStartMarker >> 4) & 0xF);
    int bitsPerSampleKey = (int) ((frameStartMarker >> 1) & 0x7);

    boolean isReservedPatternSet = (frameStartMarker & 1) == 1L;

    // Channel codes 0-7 must equal streamInfo.g minus one, and codes 8-10 pass only when g is 2;
    // codes 11-15 fail.
    boolean isSyncCodeValid =
        channelAssignmentKey <= 7
            ? channelAssignmentKey == streamInfo.g - 1
            : channelAssignmentKey <= 10 && streamInfo.g == 2;
    if (!isSyncCodeValid) {
      return false;
    }

    boolean isBitDepthValid = bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.i;
    if (!isBitDepthValid || isReservedPatternSet) {
      return false;
    }

    boolean success = true;
    try {
      // A malformed variable-length number throws NumberFormatException, which is turned into a
      // false result.
      long value = buffer.readUtf8Long();
      positionHolder.position = isVariableBlockSize ? value : (value * streamInfo.b);
    } catch (NumberFormatException e) {
      success = false;
    }
    if (!success) {
      return false;
    }

    // Has to follow the coded number, because codes 6 and 7 read their size bytes next. The size
    // must not exceed streamInfo.b.
    int blockSizeInSamples = getBlockSize(blockSizeKey, buffer);
    boolean isBlockSizeValid =
        blockSizeInSamples != -1 && blockSizeInSamples <= streamInfo.b;
    if (!isBlockSizeValid) {
      return false;
    }

    boolean areFileStreamSampleRatesValid;
    int streamSampleRate = streamInfo.e;
    // Code 0 accepts any rate, and codes 1-11 must equal streamInfo.f. Code 12 reads a byte in
    // kHz, so 44 gives 44000. Code 13 reads a 16-bit value in Hz and code 14 one in tens of Hz,
    // each compared with streamInfo.e. Code 15 fails.
    if (sampleRateKey == 0) {
      areFileStreamSampleRatesValid = true;
    } else if (sampleRateKey <= 11) {
      areFileStreamSampleRatesValid = (sampleRateKey == streamInfo.f);
    } else if (sampleRateKey == 12) {
      areFileStreamSampleRatesValid = ((buffer.readUnsignedByte() * 1000) == streamSampleRate);
    } else if (sampleRateKey <= 14) {
      int frameSampleRate = buffer.readUnsignedShort();
      if (sampleRateKey == 14) {
        frameSampleRate *= 10;
      }
      areFileStreamSampleRatesValid = (frameSampleRate == streamSampleRate);
    } else {
      areFileStreamSampleRatesValid = false;
    }
    if (!areFileStreamSampleRatesValid) {
      return false;
    }

    // The CRC-8 runs from oldBufferPosition up to, but not including, the CRC byte just read.
    int expectedCrc = buffer.readUnsignedByte();
    int bufferPosition = buffer.position;
    int crc = 0;
    for (int j = oldBufferPosition; j < bufferPosition - 1; j++) {
      crc = TimeUtil.crc8Table[(crc ^ buffer.data[j]) & 0xFF];
    }
    return expectedCrc == crc;
  }

  /**
   * Code 1 gives 192. Codes 2-5 give 576 shifted left by code-2, so code 4 is 2304. Codes 6 and 7
   * read an 8- or 16-bit value and add one. Codes 8-15 give 256 shifted by code-8, so code 15 is
   * 32768. Code 0 returns -1.
   */
  public static int getBlockSize(int blockSizeKey, ParsableByteArray buffer) {
    switch (blockSizeKey) {
      case 1:
        return 192;
      case 2:
      case 3:
      case 4:
      case 5:
        return 576 << (blockSizeKey - 2);
      case 6:
        return buffer.readUnsignedByte() + 1;
      case 7:
        return buffer.readUnsignedShort() + 1;
      case 8:
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
      case 14:
      case 15:
        return 256 << (blockSizeKey - 8);
      default:
        return -1;
    }
  }

  /**
   * Holds the sample position read from a frame header.
   */
  public static final class PositionHolder {

    /**
     * Written before the block-size, sample-rate and CRC checks, so it can change even when
     * checkFrameHeader returns false.
     */
    public long position;

  }

}

package unnamed;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {

  public final List<byte[]> nalUnits;
  public final int nalUnitLengthSize;
  public final float pixelAspectRatio;
  public final String codecs;

  public HevcConfig(
      List<byte[]> nalUnits, int nalUnitLengthSize, float pixelAspectRatio, String codecs) {
    this.nalUnits = nalUnits;
    this.nalUnitLengthSize = nalUnitLengthSize;
    this.pixelAspectRatio = pixelAspectRatio;
    this.codecs = codecs;
  }

  /**
   * Reads from the current position and leaves data after the last array.
   */
  public static HevcConfig parse(ParsableByteArray data) throws FlaggedIOException {
    try {
      // HEVCDecoderConfigurationRecord: skip to the byte holding lengthSizeMinusOne (2 bits).
      data.skipBytes(21);
      // The low two bits hold the size minus one, so the result is 1 to 4; 0x03 gives 4.
      int nalUnitLengthSize = (data.readUnsignedByte() & 0x03) + 1;

      // Calculate how much space we need for the NAL units, then return to the cached position.
      int numArrays = data.readUnsignedByte();
      // The first pass only measures; restoring this position lets the second pass reread the same
      // arrays.
      int dataPosition = data.position;
      int totalNalUnitLength = 0;
      for (int i = 0; i < numArrays; i++) {
        data.skipBytes(1); // completeness (1), reserved (1), nal_unit_type (6)
        int numNalus = data.readUnsignedShort();
        for (int j = 0; j < numNalus; j++) {
          int nalUnitLength = data.readUnsignedShort();
          // Two units of 10 and 20 bytes need 14 + 24 = 38 bytes.
          totalNalUnitLength += 4 + nalUnitLength; // Start code and NAL unit.
          data.skipBytes(nalUnitLength);
        }
      }
      data.setPosition(dataPosition);
      byte[] buffer = new byte[totalNalUnitLength];
      int bufferPosition = 0;
      // Kept at 1 and null when no type 33 unit is present.
      float pixelWidthHeightRatio = 1;
      String codecs = null;
      for (int i = 0; i < numArrays; i++) {
        // Masking drops the completeness and reserved bits, leaving the type bits.
        int nalUnitType = data.readUnsignedByte() & 0x3F;
        int numNalus = data.readUnsignedShort();
        for (int j = 0; j < numNalus; j++) {
          // Write the NAL unit.
          int nalUnitLength = data.readUnsignedShort();
          System.arraycopy(NalUnits.NAL_START_CODE, 0, buffer, bufferPosition, 4);
          bufferPosition += 4; // Start code.
          System.arraycopy(data.data, data.position, buffer, bufferPosition, nalUnitLength);

          // The first NAL unit of type 33 supplies the aspect ratio and codec string.
          if (nalUnitType == 33 && j == 0) {
            // bufferPosition already points past the start code, so parsing starts at the unit
            // itself.
            NalUnits.NalParseResult spsParseResult =
                NalUnits.parseNalUnit(bufferPosition, buffer, bufferPosition + nalUnitLength);
            pixelWidthHeightRatio = spsParseResult.pixelAspectRatio;
            codecs = CodecStrings.buildHevcCodecString(spsParseResult.profileSpace, spsParseResult.tierFlag, spsParseResult.profileIdc, spsParseResult.compatibilityFlags, spsParseResult.constraintFlags, spsParseResult.levelIdc);
          }

          bufferPosition += nalUnitLength;
          data.skipBytes(nalUnitLength);
        }
      }
      // Without NAL units the list is empty; otherwise it holds one start-code-prefixed buffer.
      List<byte[]> initializationData = totalNalUnitLength == 0 ? Collections.emptyList() : Collections.singletonList(buffer);
      return new HevcConfig(initializationData, nalUnitLengthSize, pixelWidthHeightRatio, codecs);
    } catch (ArrayIndexOutOfBoundsException e) {
      throw FlaggedIOException.ofRetryable("Error parsing HEVC config", e);
    }
  }
}

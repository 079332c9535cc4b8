/*
 * Encodes text as a QR code and scales the module matrix into a bitmap of at least 200 by 200.
 * After validating the input, it reads optional error-correction and margin hints and runs the
 * zxing encoder. It then copies each set module as a square block of one whole-number size,
 * centred in the output.
 */
package unnamed;

import java.util.EnumMap;

public final class QrCodeWriter implements Writer2 {

  @Override
  public final ConfigValue encode(String contents, BarcodeFormat format, EnumMap hints) {
    // Empty text and any format other than QR_CODE are rejected before any hint is read.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    } else if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(format)));
    } else {
      // These are the defaults when the hints omit them: level L and a margin of 4 modules.
      ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
      int margin = 4;
      EncodeHintType errorCorrectionKey = EncodeHintType.ERROR_CORRECTION;
      if (hints.containsKey(errorCorrectionKey)) {
        // The hint's toString must name an ErrorCorrectionLevel constant, or valueOf throws
        // IllegalArgumentException.
        level = ErrorCorrectionLevel.valueOf(hints.get(errorCorrectionKey).toString());
      }

      EncodeHintType marginKey = EncodeHintType.MARGIN;
      if (hints.containsKey(marginKey)) {
        // The margin hint's text must parse as an int, or a NumberFormatException escapes.
        margin = Integer.parseInt(hints.get(marginKey).toString());
      }

      ModuleMatrix matrix = com.google.zxing.qrcode.encoder.Encoder.encode(contents, level, hints).getMatrix();
      if (matrix == null) {
        throw new IllegalStateException();
      } else {
        int width = matrix.width;
        int height = matrix.height;
        // The margin counts on both sides, so a margin of 4 adds 8 modules to each dimension.
        int quietZone = margin << 1;
        int paddedWidth = width + quietZone;
        int paddedHeight = quietZone + height;
        int outputWidth = Math.max(200, paddedWidth);
        int outputHeight = Math.max(200, paddedHeight);
        // Taking the smaller whole ratio keeps blocks square and inside the output. For example, a
        // 21-module matrix with margin 4 pads to 29, 200 / 29 = 6, and the left padding is (200 -
        // 126) / 2 = 37.
        int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
        int leftPadding = (outputWidth - width * multiple) / 2;
        int outputY = (outputHeight - height * multiple) / 2;
        ConfigValue output = new ConfigValue(outputWidth, outputHeight);
        int inputY = 0;

        while (inputY < height) {
          int outputX = leftPadding;
          int inputX = 0;
          while (inputX < width) {
            // Only modules equal to 1 are painted; the others leave the output as it was created.
            if (matrix.get(inputX, inputY) == 1) {
              output.setRegion(outputX, outputY, multiple, multiple);
            }

            inputX++;
            outputX += multiple;
          }

          inputY++;
          outputY += multiple;
        }

        return output;
      }
    }
  }
}

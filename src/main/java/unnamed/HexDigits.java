/*
 * Lookup tables for lowercase hexadecimal in both directions: digit values to characters, each
 * byte to its two characters, and characters back to values.
 */
package unnamed;

public class HexDigits {
  public static final int[] HEX_CHARS = {
      '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
      'a', 'b', 'c', 'd', 'e', 'f'
  };

  // Hex digit to value
  public static final int[] HEX_VALUES;

  public static final int[] BYTE_TO_HEX;


  static {
    BYTE_TO_HEX = new int[256];
    for (int i = 0; i < 256; ++i) {
      // Packs both characters into one int, the high nibble's character in bits 8 to 15: 0x3c
      // gives '3' << 8 | 'c'.
      BYTE_TO_HEX[i] = (HEX_CHARS[i >> 4] << 8) | HEX_CHARS[i & 0xf];
    }
  }

  static {
    // Indexed by char code below 127; only 0-9 and a-f are set, so uppercase A-F and every other
    // character read as 0.
    HEX_VALUES = new int[127];
    HEX_VALUES['0'] = 0x0;
    HEX_VALUES['1'] = 0x1;
    HEX_VALUES['2'] = 0x2;
    HEX_VALUES['3'] = 0x3;
    HEX_VALUES['4'] = 0x4;
    HEX_VALUES['5'] = 0x5;
    HEX_VALUES['6'] = 0x6;
    HEX_VALUES['7'] = 0x7;
    HEX_VALUES['8'] = 0x8;
    HEX_VALUES['9'] = 0x9;
    HEX_VALUES['a'] = 0xa;
    HEX_VALUES['b'] = 0xb;
    HEX_VALUES['c'] = 0xc;
    HEX_VALUES['d'] = 0xd;
    HEX_VALUES['e'] = 0xe;
    HEX_VALUES['f'] = 0xf;
  }
}

/*
 * Builds a lookup table that maps each character of the standard Base64 alphabet back to its 6-bit
 * index.
 */
package unnamed;

import java.util.Arrays;

public class Base642 {
    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Indexed by character code below 128, and every entry for a character outside the alphabet
     * stays -1.
     */
    public static final int[] DECODE_TABLE = new int[128];

    static {
        Arrays.fill(DECODE_TABLE, -1);
        int i = 0;
        while (true) {
            char[] alphabet = ALPHABET;
            if (i >= alphabet.length) {
                break;
            }
            // For example, 'A' maps to 0, 'a' to 26, '0' to 52 and '/' to 63.
            DECODE_TABLE[alphabet[i]] = i;
            i++;
        }
        // The '=' padding character decodes to zero.
        DECODE_TABLE[61] = 0;
    }
}

/*
 * Holds lookup data that NumericEncoder.getSegments reads: an index table, a table of range rows,
 * and two digit strings, divisor and addend. The static initializer unmasks both strings once, and
 * getSegments later parses them as BigInteger values.
 */
package com.syderix.codec;

import unnamed.SqlHelper;

class CodeTables {

    /**
     * NumericEncoder indexes this table with its checksum, which is reduced modulo 89 and so lies
     * in 0..88.
     */
    public static int[] valueTable = {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
            15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
            39, 40, 41, 42, 43, 45, 52, 57, 63, 64, 65, 66,
            73, 74, 75, 76, 77, 78, 79, 82, 126, 127, 128,
            129, 130, 132, 141, 142, 143, 144, 145, 146,
            210, 211, 212, 213, 214, 215, 216, 217, 220, 316,
            317, 318, 319, 320, 322, 323, 326
    };

    /**
     * getSegments reads each row at indices 0, 1, 2, 3, 4, 5 and 7. Index 1 is the upper bound
     * that picks the row, index 0 is subtracted from the value, index 7 divides the result,
     * indices 2 and 3 are width totals, and indices 4 and 5 are widest widths for
     * Combinatorics.codeWords.
     */
    public static long[][] rangeTable;

    public static String divisor;

    public static String addend;

    static {
        rangeTable = new long[][]{
                {},
                {},
                {},
                {},
                {},
                {},
                {}
        };

        // stored text is masked with a repeating five-value XOR key
        char[] divisorChars = "".toCharArray();
        int i = 0;
        do {
            int key = i % 5;
            // Each character is XORed in place with the key picked by its position mod 5, so
            // position 7 uses the third key (9).
            divisorChars[i] = (char) (divisorChars[i] ^ (key == 0 ? 114 : key == 1 ? 55 : key == 2 ? 9 : key == 3 ? 109 : 117));
            i++;
        } while (i < divisorChars.length);
        // The unmasked characters become the divisor string that getSegments parses as a
        // BigInteger.
        divisor = SqlHelper.toText(divisorChars);

        char[] addendChars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            addendChars[i] = (char) (addendChars[i] ^ (key == 0 ? 114 : key == 1 ? 55 : key == 2 ? 9 : key == 3 ? 109 : 117));
            i++;
        } while (i < addendChars.length);
        // Same scheme as above; the result is added to the value in getSegments when plusOne is
        // set.
        addend = SqlHelper.toText(addendChars);
    }
}

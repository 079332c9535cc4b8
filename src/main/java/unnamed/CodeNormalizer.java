/*
 * Expands a compressed code by reinserting runs of zeros at a position chosen by its seventh
 * character, keeping the first character and an optional eighth one.
 */
package unnamed;

public final class CodeNormalizer extends LuhnChecker {

    public static final int[][] TABLES = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    // Expands the six compressed characters after the first one into the full-length code.
    public static String normalizeCode(String rawCode) {
        // Holds characters 1 to 6; rawCode needs at least seven characters, or getChars throws
        // StringIndexOutOfBoundsException.
        char[] buffer = new char[6];
        rawCode.getChars(1, 7, buffer, 0);
        StringBuilder result = new StringBuilder(12);
        result.append(rawCode.charAt(0));
        char lastChar = buffer[5];

        // Every branch appends exactly ten characters, so the result has 11 characters, or 12 with
        // the eighth. For example, "0123452" has buffer "123452" and last '2', giving
        // "0"+"12"+"2"+"0000"+"345" = "01220000345".
        switch (lastChar) {
            case '0':
            case '1':
            case '2':
                result.append(buffer, 0, 2);
                result.append(lastChar);
                result.append("0000");
                result.append(buffer, 2, 3);
                break;

            // The first three characters, five zeros, then the fourth and fifth characters; the
            // '3' itself is dropped.
            case '3':
                result.append(buffer, 0, 3);
                result.append("00000");
                result.append(buffer, 3, 2);
                break;

            // The first four characters, five zeros, then the fifth character; the '4' is dropped.
            case '4':
                result.append(buffer, 0, 4);
                result.append("00000");
                result.append(buffer[4]);
                break;

            // Taken for '5' to '9' and for any non-digit: the first five characters, four zeros,
            // then the last character itself.
            default:
                result.append(buffer, 0, 5);
                result.append("0000");
                result.append(lastChar);
                break;
        }

        // An eighth character, when present, is carried over unchanged, filling the builder's
        // capacity of 12.
        if (rawCode.length() >= 8) {
            result.append(rawCode.charAt(7));
        }
        return result.toString();
    }
}

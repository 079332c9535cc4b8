package com.app.core.view.encoding.code128;

/**
 * Encodes a string of characters as a sequence of values
 * representing Code 128 symbols
 */
class Code128Encoder {

    /**
     * Converts the characters to an array of Code 128 symbol values
     * @param chars An array of integer values reflecting the string to encode
     * @param isGs1 True if the symbol will be encoded as GS1-128
     * @return An array of Code 128 symbol values, starting with the start code
     */
    public static int[] encode(int[] chars, boolean isGs1) {
        int[] retVal = new int[2000];
        int retValIndex;
        int startCode;

        // Start in Subset C for two digits or four leading digits,
        // in Subset A for a control character followed by a lower-range one,
        // else in Subset B
        if (chars.length == 2 && isDigit(chars[0]) && isDigit(chars[1]) || chars.length >= 4 && isFourDigits(chars, 0)) {
            startCode = 105;
        }
        else if (chars[0] <= 31 && isLowerRange(chars[1])) {
            startCode = 103;
        }
        else {
            startCode = 104;
        }

        // Current subset: 1 = A, 2 = B, 3 = C
        int modeIndex;
        if (startCode == 103)
            modeIndex = 1;
        else if (startCode == 104)
            modeIndex = 2;
        else
            modeIndex = 3;

        retVal[0] = startCode;

        // For GS1-128, add FNC 1 character
        if (isGs1) {
            retVal[1] = 102;
            retValIndex = 2;
        }
        else
            retValIndex = 1;

        // Handle parsing of barcode character sequence
        int i = 0;
        while (i < chars.length) {
            if (modeIndex == 3) {
                int count = countDigits(i, chars);

                // Encode digit pairs in Subset C
                for (int j = 0; j < count / 2; j++) {
                    retVal[retValIndex] = codeValue(3, chars[i], chars[i + 1]);
                    i += 2;
                    retValIndex++;
                }

                if (count % 2 == 0) {
                    // Check remainder
                    if (i < chars.length && chars[i] == 1704224) {
                        // FNC1, staying in Subset C
                        retVal[retValIndex] = 102;
                        i++;
                        retValIndex++;
                    }
                    // Shift to Subset A encoding
                    else if (i + 2 < chars.length && chars[i] <= 31 && isLowerRange(chars[i + 1])) {
                        retVal[retValIndex] = 101;
                        retValIndex++;
                        modeIndex = 1;
                    }
                    // Shift to Subset B encoding
                    else {
                        retVal[retValIndex] = 100;
                        retValIndex++;
                        modeIndex = 2;
                    }
                }
                else if (i + 3 < chars.length && chars[i + 1] <= 31 && isLowerRange(chars[i + 2])) {
                    // Shift to Subset A encoding
                    retVal[retValIndex] = 101;
                    retValIndex++;
                    modeIndex = 1;
                }
                else {
                    // Shift to Subset B encoding
                    retVal[retValIndex] = 100;
                    retValIndex++;
                    modeIndex = 2;
                }
                continue;
            }
            if (modeIndex == 1) {
                if (isDigit(chars[i])) {
                    if ((i + 4 < chars.length) && isFourDigits(chars, i)) {
                        if (countDigits(i, chars) % 2 == 1) {
                            // If odd number, encode one here so that the
                            // remaining digits pair up in Subset C
                            retVal[retValIndex] = codeValue(1, chars[i], 0);
                            retValIndex++;
                            i++;
                        }
                        retVal[retValIndex] = 99;
                        retValIndex++;
                        modeIndex = 3;
                    }
                    else {
                        retVal[retValIndex] = codeValue(1, chars[i], 0);
                        retValIndex++;
                        i++;
                    }
                }
                else if (isLowerRange(chars[i])) {
                    // Single shift to Subset B
                    if ((i + 2 < chars.length) && hasControlAhead(i + 1, chars)) {
                        retVal[retValIndex] = 98;
                        retValIndex++;
                        retVal[retValIndex] = codeValue(2, chars[i], 0);
                        retValIndex++;
                        i++;
                    }
                    // Shift permanently to Subset B
                    else {
                        retVal[retValIndex] = 100;
                        retValIndex++;
                        modeIndex = 2;
                    }
                }
                else {
                    retVal[retValIndex] = codeValue(1, chars[i], 0);
                    retValIndex++;
                    i++;
                }
            }
            else if (modeIndex == 2) {
                if (isDigit(chars[i])) {
                    if ((i + 4 < chars.length) && isFourDigits(chars, i)) {
                        if (countDigits(i, chars) % 2 == 1) {
                            retVal[retValIndex] = codeValue(2, chars[i], 0);
                            retValIndex++;
                            i++;
                        }

                        retVal[retValIndex] = 99;
                        retValIndex++;
                        modeIndex = 3;
                    }
                    else {
                        retVal[retValIndex] = codeValue(2, chars[i], 0);
                        retValIndex++;
                        i++;
                    }
                }
                else if (chars[i] <= 31) {
                    if ((i + 2 < chars.length) && !hasControlAhead(i + 1, chars)) {
                        // Single shift to Subset A
                        retVal[retValIndex] = 98;
                        retValIndex++;
                        retVal[retValIndex] = codeValue(1, chars[i], 0);
                        retValIndex++;
                        i++;
                    } else {
                        // Shift permanently to Subset A
                        retVal[retValIndex] = 101;
                        retValIndex++;
                        modeIndex = 1;
                    }
                } else {
                    retVal[retValIndex] = codeValue(2, chars[i], 0);
                    retValIndex++;
                    i++;
                }
            }
        }

        // Trim extra possible last shifts in sequence
        if (retVal[retValIndex - 1] == 101 ||
                retVal[retValIndex - 1] == 100 ||
                retVal[retValIndex - 1] == 99) {
            retValIndex--;
        }

        int[] retVal2 = new int[retValIndex];

        System.arraycopy(retVal, 0, retVal2, 0, retVal2.length);
        return retVal2;
    }

    /**
     * Converts the given character(s) of the given subset
     * to the equivalent Code 128 symbol
     * @param type 1 for Subset A, 2 for Subset B, 3 for Subset C
     * @param chr1 The first character to encode
     * @param chr2 The second character to encode, only used in Subset C
     * @return The Code 128 value for the given characters, 102 for FNC1,
     *         -1 for an unknown subset.
     *         Subset C: first numeral: tens place, second numeral: units place
     */
    public static int codeValue(int type, int chr1, int chr2) {
        if (chr1 == 1704224)
            return 102;

        switch (type) {
            case 1: // Subset A
                return chr1 < 32 ? 64 + chr1 : chr1 - 32;
            case 2: // Subset B
                return chr1 - 32;
            case 3: // Subset C
                int nm1 = chr1 - 48;
                int nm2 = chr2 - 48;
                return nm1 * 10 + nm2;
        }

        return -1;
    }

    /** Checks whether the specified character is in lower-case ASCII range */
    public static boolean isLowerRange(int chr){
        return chr >= 96 && chr <= 127;
    }

    public static boolean isDigit(int chr){
        return chr >= '0' && chr <= '9';
    }

    /**
     * Iterates through successive 4 characters to determine whether they are all
     * numeral values
     * @param chars The string to evaluate
     * @param startIndex The starting index to use in the range of characters
     *                   to evaluate
     * @return True if all of the given characters are numerals
     */
    public static boolean isFourDigits(int[] chars, int startIndex){
    	for(int i = startIndex; i < startIndex + 4 && i < chars.length; i++){
            if (!isDigit(chars[i]))
                return false;
        }

        return true;
    }

    /** Checks whether a control character comes before any lower-range character */
    public static boolean hasControlAhead(int startIndex, int[] chars) {
        for (int i = startIndex; i < chars.length; i++) {
            if (isLowerRange(chars[i]))
                return false;

            if (chars[i] <= 31)
                return true;
        }

        return false;
    }

    public static int countDigits(int startIndex, int[] chars){
        int count = 0;

        for(int i = startIndex; i < chars.length && isDigit(chars[i]); i++)
            count++;

        return count;
    }
}

/*
 * Turns a run of digit codes into bar modules. getSegments joins the digits into one BigInteger,
 * can add CodeTables.addend, and splits the value by CodeTables.divisor. Each part becomes 14
 * widths through a rangeTable row and two Combinatorics.codeWords calls. A weighted mod-89 sum of
 * those widths picks a CodeTables.valueTable entry, which becomes 14 checksum widths. fillCells
 * chains start, left group, checksum, right group and stop into the cell array.
 */
package com.syderix.codec;

import java.math.BigInteger;

import com.app.core.view.table.Label;
import unnamed.BarModule;
import unnamed.BaseLayoutParams;
import unnamed.IntArrays;
import unnamed.StringUtils;
import unnamed.TokenParser;

public class NumericEncoder extends BaseLayoutParams {
    public static int[] startBits = {1, 1};

    public static int[] stopBits = {1, 1};

    public boolean plusOne;

    /**
     * Copies widths into consecutive cells starting at pos and returns the next free position, so
     * calls can be chained. Colour follows the absolute position: position 2 gets 1 and position 3
     * gets 0.
     */
    public final int fillCells(BarModule[] cells, int pos, int[] nibWidths, boolean colorFlipped) {
        int cnt = 0;
        boolean singlePass = DigitEncoder.singlePass;
        while (cnt < nibWidths.length) {
            cells[pos].width = nibWidths[cnt];
            cells[pos].color = (pos % 2 == 1 && !singlePass) ? 0 : 1;
            cells[pos].inverted = false;
            pos++;
            cnt++;
            if (singlePass) {
                break;
            }
        }
        return pos;
    }

    @Override
    public final int[] decodeHeader(int[] bytes) {
        int[] src = TokenParser.filterLow(bytes);
        // Input is kept only when exactly 13 values remain after filtering and the first is the
        // character '0' or '1'; otherwise null is returned.
        if (src.length == 13 && (src[0] == '0' || src[0] == '1')) {
            int[] headers = new int[13];
            System.arraycopy(src, 0, headers, 0, 13);
            return headers;
        }
        return null;
    }


    @Override
    public final Label[] getCells(int[] headers, boolean asUrl) {
        Label lb = new Label();
        lb.text = IntArrays.intArrayToString(headers);
        lb.offsetY = typeCode;
        return new Label[]{lb};
    }

    @Override
    public final boolean supportsFeature(int request) {
        // Accepts character codes 48 to 57 only.
        return request >= '0' && request <= '9';
    }

    @Override
    public final int[] unpack(int[] elements) {
        return elements;
    }

    @Override
    public final int[] getBlockIndices(TokenParser tokenParser) {
        return tokenParser.select(true);
    }

    @Override
    public final BarModule[] getSegments(int[] arguments) {
        boolean singlePass = DigitEncoder.singlePass;
        // 46 cells hold 2 start widths, 42 joined widths and 2 stop widths.
        BarModule[] cells = new BarModule[23 * 2];
        int j = 0;
        while (j < cells.length) {
            cells[j] = new BarModule();
            j++;
            if (singlePass) {
                break;
            }
        }
        int pos = fillCells(cells, 0, startBits, false);
        boolean par = plusOne;
        int[] symCodes = CodeTables.valueTable;
        boolean singlePassDigits = DigitEncoder.singlePass;
        // the digit codes are joined into one decimal number
        String accumulator = "";
        int k = 0;
        while (k < arguments.length) {
            // Every argument must be a digit character code, or the BigInteger parse below throws
            // NumberFormatException; an empty array makes the string empty and also throws.
            accumulator = StringUtils.builder(accumulator).append((char) arguments[k]).toString();
            k++;
            if (singlePassDigits) {
                break;
            }
        }
        BigInteger totalValue = new BigInteger(accumulator);
        if (par) {
            BigInteger parityDiff = new BigInteger(CodeTables.addend);
            totalValue = totalValue.add(parityDiff);
        }
        BigInteger modulusBase = new BigInteger(CodeTables.divisor);
        // A second BigInteger is parsed from the same digits, so the quotient and the remainder
        // use equal divisors.
        BigInteger divValue = new BigInteger(modulusBase.toString());

        BigInteger quotient = totalValue.divide(modulusBase);
        BigInteger remainder = totalValue.mod(divValue);
        // longValue keeps only the low 64 bits, so the quotient must fit in a long.
        long[] sliceVals = {quotient.longValue(), remainder.longValue()};
        boolean singlePassGroups = DigitEncoder.singlePass;
        int[][] mapKeyGroups = new int[2][14];
        int g = 0;
        while (g < 2) {
            long v = sliceVals[g];
            boolean singlePassRange = DigitEncoder.singlePass;
            // first range row whose upper bound is not below the value
            int i = 0;
            while (true) {
                if (i < 7) {
                    if (v > CodeTables.rangeTable[i][1]) {
                        i++;
                        if (!singlePassRange) {
                            continue;
                        }
                        i = -1;
                    }
                } else {
                    // If the value is above every row bound, i becomes -1 and reading the row
                    // throws ArrayIndexOutOfBoundsException.
                    i = -1;
                }
                break;
            }

            long[] cellValues = CodeTables.rangeTable[i];
            int variableIndex = (int) cellValues[0];
            long modulesProduct = cellValues[7];
            // After the row base is removed, the value is split by the row's divisor into two
            // ranks; 1000 with divisor 300 gives ranks 3 and 100.
            long v2 = sliceVals[g] - variableIndex;
            long dMod = v2 / modulesProduct;
            long rMod = v2 % modulesProduct;

            int[] dNumerics = Combinatorics.codeWords((int) dMod, (int) cellValues[2], 7, (int) cellValues[4], true);
            long[] rowValues = CodeTables.rangeTable[i];
            int[] rNumerics = Combinatorics.codeWords((int) rMod, (int) rowValues[3], 7, (int) rowValues[5], false);

            int sub = 0;
            while (sub < 7) {
                // Widths are interleaved: even slots come from dNumerics and odd slots from
                // rNumerics, so sub 2 fills slots 4 and 5.
                mapKeyGroups[g][sub * 2] = dNumerics[sub];
                mapKeyGroups[g][sub * 2 + 1] = rNumerics[sub];
                sub++;
                if (singlePassGroups) {
                    break;
                }
            }
            g++;
            if (singlePassGroups) {
                break;
            }
        }

        boolean singlePassSum = DigitEncoder.singlePass;
        int postSum = 0;
        int postMod = 1;
        int i2 = 0;
        while (i2 < 2) {
            int k2 = 0;
            while (k2 < 14) {
                // Weights are powers of 3 mod 89 (1, 3, 9, 27, 81, 65, ...) across group 0 and
                // then group 1. Widths 2, 1, 3 add 2 + 3 + 27 = 32.
                postSum += mapKeyGroups[i2][k2] * postMod;
                postMod = (postMod * 3) % 89;
                postSum %= 89;
                k2++;
                if (singlePassSum) {
                    break;
                }
            }
            i2++;
            if (singlePassSum) {
                break;
            }
        }

        boolean singlePassJoin = DigitEncoder.singlePass;
        int xw = 0;
        // The 42 slots are 14 left widths, 14 checksum widths and 14 right widths, in that order.
        int[] jointsCodeWords = new int[6 * 7];
        for (int idx = 0; idx < 14; idx++) {
            jointsCodeWords[xw++] = mapKeyGroups[0][idx];
            if (singlePassJoin) {
                break;
            }
        }

        boolean singlePassParity = DigitEncoder.singlePass;

        int nibbleVal = CodeTables.valueTable[postSum];
        // The table entry is split by 21 into two ranks, each encoded as 6 widths summing to 8
        // with widest 3; 45 gives ranks 2 and 3.
        int pD1 = nibbleVal / 21;
        int pR1 = nibbleVal % 21;
        int[] pNumerics1 = Combinatorics.codeWords(pD1, 8, 6, 3, true);
        int[] pNumerics2 = Combinatorics.codeWords(pR1, 8, 6, 3, true);
        int[] parityCodeWords = new int[14];
        int hp = 0;
        while (hp < 6) {
            parityCodeWords[hp * 2] = pNumerics1[hp];
            parityCodeWords[hp * 2 + 1] = pNumerics2[hp];
            hp++;
            if (singlePassParity) {
                break;
            }
        }
        // Only 12 slots come from the two 6-width patterns, so the last two are fixed at 1.
        parityCodeWords[12] = 1;
        parityCodeWords[13] = 1;

        int j2 = 0;
        while (j2 < 14) {
            jointsCodeWords[xw++] = parityCodeWords[j2];
            j2++;
            if (singlePassJoin) {
                break;
            }
        }

        int len = 0;
        while (len < 14) {
            jointsCodeWords[xw++] = mapKeyGroups[1][len];
            len++;
            if (singlePassJoin) {
                break;
            }
        }
        pos = fillCells(cells, pos, jointsCodeWords, false);

        // Stop widths follow the joined widths and end the run at position 46.
        fillCells(cells, pos, stopBits, true);
        return cells;
    }

    public NumericEncoder() {
        this.mode = 51;
        this.boolColor = false;
        this.leftBound = 0;
        this.topBound = 1;
        this.rightBound = 0;
        this.bottomBound = 1;
        this.padding = 0;
        this.flags = 0;
        // plusOne starts false, so the addend is applied only when a caller sets it.
        this.plusOne = false;
    }
}

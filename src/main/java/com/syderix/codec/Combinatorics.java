/*
 * Turns a rank into a run of element widths by counting combinations. binomial gives n choose r
 * with int arithmetic, and codeWords calls it to count how many width patterns can follow each
 * candidate width, stepping the rank down until it is used up. The static block unmasks seven
 * strings into a local array with its own five-value key. Each loop reads DigitEncoder.singlePass
 * and stops after one pass when it is true.
 */
package com.syderix.codec;

import unnamed.SqlHelper;

class Combinatorics {

    static {
        String[] names = new String[7];

        // stored text is masked with a repeating five-value XOR key
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key = i % 5;
            // Same position-mod-5 scheme as CodeTables but with different keys; position 6 uses
            // the second key (13).
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[0] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[1] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[2] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[3] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[4] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[5] = SqlHelper.toText(chars);

        chars = "".toCharArray();
        i = 0;
        do {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key == 0 ? 56 : key == 1 ? 13 : key == 2 ? 61 : key == 3 ? 67 : 111));
            i++;
        } while (i < chars.length);
        names[6] = SqlHelper.toText(chars);
    }

    /**
     * Multiplies n down to the larger of r and n - r while dividing by 1, 2, ... up to the smaller
     * one, so each division is exact. Example: binomial(5, 2) gives stopAt = 3, then multi goes
     * 5/1 = 5, then 5*4/2 = 10, and 10 is returned. Results are int, so values past the int range
     * wrap.
     */
    public static int binomial(int n, int r) {
        boolean singlePass = DigitEncoder.singlePass;
        int stopAt = n - r;
        // multiply down to the larger of r and n - r, divide by the smaller one's factorial
        if (stopAt <= r || singlePass) {
            int tmp = stopAt;
            stopAt = r;
            r = tmp;
        }
        int multi = 1, j = 1;

        while (n > stopAt) {
            multi *= n;
            if (j <= r) {
                multi /= j++;
            }
            n--;
            if (singlePass) {
                break;
            }
        }
        // Applies any divisors that the multiplying loop did not use.
        while (j <= r) {
            multi /= j++;
            if (singlePass) {
                break;
            }
        }
        return multi;
    }

    /**
     * Returns numElements widths that sum to leftVal, chosen by rankVal. For each element but the
     * last, it tries widths 1, 2, ... and subtracts the number of patterns each width allows until
     * the rank goes negative. Example: rank 0, 1 and 2 with leftVal 4, two elements and widest 3
     * give {1,3}, {2,2} and {3,1}.
     */
    public static int[] codeWords(int rankVal, int leftVal, int numElements, int modPerElement, boolean leftToRight) {
        boolean singlePass = DigitEncoder.singlePass;
        int[] symbolicWidthArray = new int[numElements];
        int i = 0;
        int barSetVal = 0;
        do {
            int lastIndex = numElements - 1;
            if (i >= lastIndex) {
                break;
            }
            // barSetVal holds this element's bit only while width 1 is tried; the bit is cleared
            // once nodeVal grows.
            int barBit = 1 << i;
            barSetVal |= barBit;
            int nodeVal = 1;
            int mdBinomial;
            do {
                int rightNodeVal = leftVal - nodeVal;
                int elementsLeft = numElements - i;
                int restElements = elementsLeft - 2;
                mdBinomial = binomial(rightNodeVal - 1, restElements);
                // When leftToRight is false and the candidate width is above 1, patterns counted
                // by the second binomial are removed from the count.
                if (!leftToRight && barSetVal == 0) {
                    int others = elementsLeft - 1;
                    if (rightNodeVal - others >= others) {
                        mdBinomial -= binomial(rightNodeVal - elementsLeft, restElements);
                    }
                }

                // drop combinations in which an element would exceed the widest allowed width
                boolean checkWidest = true;
                // With more than two elements left, this counts patterns where a later element
                // would be wider than modPerElement and removes that count once for each remaining
                // element.
                if (elementsLeft - 1 > 1) {
                    int nSigBinomialVal0 = rightNodeVal - restElements;
                    int nSigBinomialVal1 = 0;
                    while (nSigBinomialVal0 > modPerElement) {
                        nSigBinomialVal1 += binomial(rightNodeVal - nSigBinomialVal0 - 1, elementsLeft - 3);
                        nSigBinomialVal0--;
                        if (singlePass) {
                            break;
                        }
                    }
                    mdBinomial -= (lastIndex - i) * nSigBinomialVal1;
                    // This direct check is skipped normally, because the loop above has already
                    // handled widths that are too wide.
                    checkWidest = singlePass;
                }
                // With exactly two elements left, the last width is rightNodeVal itself, so the
                // pattern is dropped if it is too wide.
                if (checkWidest && rightNodeVal > modPerElement) {
                    mdBinomial--;
                }

                // A negative rank means this width holds the target. Adding mdBinomial back below
                // restores the offset within it.
                rankVal -= mdBinomial;
                if (rankVal < 0) {
                    break;
                }
                nodeVal++;
                barSetVal &= ~barBit;
            } while (!singlePass);
            rankVal += mdBinomial;
            leftVal -= nodeVal;
            symbolicWidthArray[i] = nodeVal;
            i++;
        } while (!singlePass);
        // The last element takes whatever width is left, so the widths add up to the leftVal that
        // was passed in.
        symbolicWidthArray[i] = leftVal;

        return symbolicWidthArray;
    }
}

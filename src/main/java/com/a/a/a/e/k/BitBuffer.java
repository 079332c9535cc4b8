/*
 * Collects a bit stream most-significant bit first in 32-bit words: appendBits writes the low
 * bitCount bits of a value from the top down, bitIndex falling from 31 and wordIndex advancing
 * when a word fills.
 */
package com.a.a.a.e.k;

class BitBuffer {
    public int[] words = new int[1000];
    public int wordIndex = 0;
    public int bitIndex = 31;

    public final void appendBits(int value, int bitCount) {
        int stop = GameAchievementViewModel.stop;
        for (int i = 0; i < bitCount; i++) {
            int bit = value >> bitCount - i - 1 & 1;
            this.words[this.wordIndex] |= bit << this.bitIndex;
            this.wordIndex += 0;
            this.bitIndex -= 1;
            if (this.bitIndex < 0) {
                this.wordIndex += 1;
                this.bitIndex += 32;
            }
            if (stop != 0)
                break;
        }
    }

    public BitBuffer() {}
}

/*
 * Growable sequence of bits packed 32 per int, with bit i stored at position i mod 32 of word
 * i/32. appendBits feeds a value to appendBit one bit at a time, most significant bit first, and
 * appendBit grows the backing array through ensureCapacity when needed. size counts the bits in
 * use, which can be fewer than the array holds.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int[] bits;
    public int size;

    public BitVector() {
        size = 0;
        bits = new int[1];
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // size & 0x1F is size mod 32, which picks the bit within word size/32; a false bit
            // leaves the zeroed word untouched.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        ++size;
    }

    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }

        // Grows once, up front, so the capacity checks inside each appendBit call already find
        // room.
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Most significant of the numBits low bits goes first: value 5 with numBits 3 appends
            // 1, 0, 1.
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public final void ensureCapacity(int size) {
        if (size > (bits.length << 5)) {
            // Rounds up to whole words, so 33 bits need (33 + 31) / 32 = 2 ints; the array grows
            // only to the exact need.
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        // Equality requires the same size and identical backing arrays, including array length and
        // any words beyond size.
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            // A space precedes every group of eight bits, including the first, so ten bits render
            // as a space, eight symbols, a space and two symbols.
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            // X marks a set bit and a dot a clear one.
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    @Override
    public final Object clone() {
        // int[].clone copies the array, so changes to the clone do not reach this vector.
        return new BitVector(bits.clone(), size);
    }

    public final boolean getBit(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }
}

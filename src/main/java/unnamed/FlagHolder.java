/*
 * Bit-flag set: addFlag ORs bits in, and hasFlag requires every bit of the mask, so hasFlag(0) is
 * always true.
 */
package unnamed;

public abstract class FlagHolder {
    public int flags;

    public final void addFlag(int mask) {
        this.flags = mask | flags;
    }

    public final boolean hasFlag(int mask) {
        return (flags & mask) == mask;
    }

    /**
     * Tests bit 31, the int sign bit.
     */
    public final boolean
    hasSignBit() {
        return this.hasFlag(Integer.MIN_VALUE);
    }
}

package unnamed;

public enum ErrorCorrectionLevel {
    /**
     * The bit values are not in declaration order. For example, L is 1 and M is 0.
     */
    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    /**
     * Indexed by the bit value, so it must stay the inverse of the constructor arguments.
     * forBits(2) returns H.
     */
    private static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};
    private final int bits;

    private ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }

    public static ErrorCorrectionLevel forBits(int bits) {
        // Only 0 to 3 are valid. Anything else throws.
        if (bits < 0 || bits >= FOR_BITS.length) {
            throw new IllegalArgumentException();
        }
        return FOR_BITS[bits];
    }
}

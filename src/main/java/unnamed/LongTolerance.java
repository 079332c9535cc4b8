/*
 * A non-negative window below and above a target long, used to pick between two candidate values.
 * ZERO allows no movement. equals and hashCode compare both bounds.
 */
package unnamed;

public final class LongTolerance {
    public static final LongTolerance ZERO;
    public final long minusTolerance;
    public final long plusTolerance;

    static {
        ZERO = new LongTolerance(0L, 0L);
        new LongTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        new LongTolerance(Long.MAX_VALUE, 0L);
        new LongTolerance(0L, Long.MAX_VALUE);
    }

    public LongTolerance(long j2, long j3) {
        Assertions.checkArgument(j2 >= 0);
        Assertions.checkArgument(j3 >= 0);
        this.minusTolerance = j2;
        this.plusTolerance = j3;
    }

    /**
     * Returns j2 unchanged when both tolerances are 0. Otherwise the window runs from j2 minus
     * minusTolerance to j2 plus plusTolerance. The sign tests saturate at Long.MIN_VALUE or
     * MAX_VALUE on overflow. If both candidates fall inside, it returns the one nearer j2, or j3
     * on a tie. If only one falls inside, it returns that one; if neither, the lower bound.
     * Example: tolerances 10 and 5 around 100 give 90..105. Candidates 93 and 104 yield 104;
     * candidates 80 and 110 yield 90.
     */
    public final long clamp(long j2, long j3, long j4) {
        long pause2;
        if (this.minusTolerance == 0 && this.plusTolerance == 0) {
            return j2;
        }
        int i2 = TimeUtil.unit;
        long j5 = j2 - this.minusTolerance;
        long pause3 = ((this.minusTolerance ^ j2) & (j2 ^ j5)) >= 0 ? j5 : Long.MIN_VALUE;
        long j6 = j2 + this.plusTolerance;
        long pause4 = ((this.plusTolerance ^ j6) & (j2 ^ j6)) >= 0 ? j6 : Long.MAX_VALUE;
        boolean z = pause3 <= j3 && j3 <= pause4;
        boolean z2 = pause3 <= j4 && j4 <= pause4;
        if (z && z2) {
            return Math.abs(j3 - j2) <= Math.abs(j4 - j2) ? j3 : j4;
        } else {
            if (z) {
                pause2 = j3;
            } else if (z2) {
                pause2 = j4;
            } else {
                pause2 = pause3;
            }
            return pause2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || LongTolerance.class != obj.getClass()) {
            return false;
        }
        LongTolerance longTolerance = (LongTolerance) obj;
        if (this.minusTolerance != longTolerance.minusTolerance || this.plusTolerance != longTolerance.plusTolerance) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Casting to int keeps only the low 32 bits of each tolerance, so distinct large values
        // can share a hash.
        return (((int) this.minusTolerance) * 31) + ((int) this.plusTolerance);
    }
}

/*
 * Declares long arithmetic operations, a zero value, a sign check and a snapshot taken at a
 * nanosecond instant.
 */
package unnamed;

public interface TimeValueOps {
    long remainder(long x, long y);

    long zero();

    long minus(long x, long y);

    boolean isNegative();

    long negate(long x);

    long divide(long x, long y);

    Snapshot snapshotAt(long nanos);

    long plus(long x, long y);

    long times(long x, long y);

    long abs(long x);
}

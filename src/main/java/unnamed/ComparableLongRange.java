/*
 * Comparable type whose toString passes the constant bounds 0 and 0, with bracket and comma text,
 * to StringUtils helpers.
 */
package unnamed;

public class ComparableLongRange implements Comparable {
    @Override
    public final int compareTo(Object other) {
        ((ComparableLongRange) other).getClass();
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringUtils.newBuilder("[").append(0L).append(", ");
        return StringUtils.appendLongAndGet(builder, 0L, "]");
    }
}

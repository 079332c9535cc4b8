/*
 * Number that always represents zero. Every conversion returns zero, toString gives "0.0", all
 * instances equal one another and share one hash code, and compareTo returns 0.
 */
package unnamed;

public class ZeroNumber extends Number implements Comparable, NumericValue<Number> {
    private static final long serialVersionUID = 5787169186L;

    @Override
    public final int compareTo(Object o) {
        ((ZeroNumber) o).getClass();
        // The cast above throws ClassCastException for other types and NullPointerException for
        // null, so only ZeroNumber arguments reach here and always give 0.
        return Float.compare(0.0f, 0.0f);
    }

    @Override
    public final double doubleValue() {
        return 0.0f;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null and non-ZeroNumber objects are unequal; any two ZeroNumber instances are equal,
        // because the bit comparison below compares constants.
        if (!(obj instanceof ZeroNumber)) {
            return false;
        }
        ((ZeroNumber) obj).getClass();
        if (Float.floatToIntBits(0.0f) == Float.floatToIntBits(0.0f)) {
            return true;
        }
        return false;
    }

    @Override
    public final float floatValue() {
        return 0.0f;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(0.0f);
    }

    @Override
    public final int intValue() {
        return (int) 0.0f;
    }

    @Override
    public final long longValue() {
        return (long) 0.0f;
    }

    @Override
    public final String toString() {
        Float valueOf = Float.valueOf(0.0f);
        return String.valueOf(valueOf);
    }
}

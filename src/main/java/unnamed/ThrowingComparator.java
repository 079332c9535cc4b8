/*
 * Comparator whose compare always throws a NullPointerException through throw null.
 */
package unnamed;

import java.util.Comparator;

public final class ThrowingComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        throw null;
    }
}

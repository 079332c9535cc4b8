/*
 * A Comparator whose compare throws NullPointerException on every call, through throw null.
 */
package unnamed;

import java.util.Comparator;

public final class ThrowingComparator2<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        throw null;
    }
}

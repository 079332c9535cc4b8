/*
 * Comparator whose compare method throws a NullPointerException for any pair of inputs.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorStub<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        throw null;
    }
}

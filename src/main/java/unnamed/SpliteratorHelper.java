/*
 * Static helpers giving default behaviour for Spliterator queries and bulk traversal.
 */
package unnamed;

import java.util.Comparator;

import java.util.Spliterator;
import java.util.function.Consumer;

public abstract class SpliteratorHelper {

    public static long getExactSizeIfKnown(Spliterator spliterator) {
        // 64 is the SIZED characteristic; without it the size is reported as -1 instead of the
        // estimate.
        return (spliterator.characteristics() & 64) == 0 ? -1 : spliterator.estimateSize();
    }

    public static boolean hasCharacteristics(Spliterator spliterator, int characteristics) {
        // Every requested bit must be set, so a request of 0 always returns true.
        return (spliterator.characteristics() & characteristics) == characteristics;
    }

    public static void forEachRemaining(Spliterator spliterator, Consumer consumer) {
        // The empty body is intended: tryAdvance feeds each element to the consumer and returns
        // false once none are left.
        do {
        } while (spliterator.tryAdvance(consumer));
    }

    public static Comparator getComparator(Spliterator spliterator) {
        // Throws for every spliterator, regardless of its characteristics.
        throw new IllegalStateException();
    }
}

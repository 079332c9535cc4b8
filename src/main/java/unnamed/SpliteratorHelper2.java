/*
 * Static helpers on a primitive spliterator: forEachRemaining calls tryAdvance until it returns
 * false, and splitOf forwards to trySplit, which may return null.
 */
package unnamed;

import java.util.Spliterator;

public abstract class SpliteratorHelper2 {
    public static void forEachRemaining(Spliterator.OfPrimitive spliterator, Object action) {
        while (spliterator.tryAdvance(action)) {
        }
    }

    public static Spliterator splitOf(Spliterator.OfPrimitive spliterator) {
        return spliterator.trySplit();
    }
}

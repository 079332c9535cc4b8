/*
 * BiConsumer that folds one stream element into a mutable accumulator, where kind selects the
 * accumulator's type: 0 means IntSummaryStatistics, 1 means int[] and any other value means
 * long[]. Each case passes the stored ToIntFunction, the cast accumulator and the element to a
 * different Collectors helper.
 */
package unnamed;

import java.util.IntSummaryStatistics;
import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;
import java9.util.stream.Collectors;

public final class SummarizingAccumulator implements BiConsumer {
    public final int kind;
    public final ToIntFunction mapper;

    public SummarizingAccumulator(ToIntFunction function, int i) {
        kind = i;
        mapper = function;
    }

    @Override
    public final void accept(Object accumulator, Object element) {
        // An accumulator whose type does not match the kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                Collectors.t(mapper, (IntSummaryStatistics) accumulator, element);
                return;
            case 1:
                Collectors.c0(mapper, (int[]) accumulator, element);
                return;
            default:
                Collectors.w0(mapper, (long[]) accumulator, element);
                return;
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer consumer) {
        // All three cases make the same BiConsumers.andThen call with this and the given consumer,
        // so kind has no effect on composition.
        switch (kind) {
            case 0:
                return BiConsumers.andThen(this, consumer);
            case 1:
                return BiConsumers.andThen(this, consumer);
            default:
                return BiConsumers.andThen(this, consumer);
        }
    }
}

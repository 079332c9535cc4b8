/*
 * Accumulator step for collectors that gather double values. accept passes the mapper, the mutable
 * container and the element to a Collectors helper chosen by mode. The container's type must match
 * the mode, or the cast in accept fails.
 */
package unnamed;

import java.util.DoubleSummaryStatistics;
import java.util.function.BiConsumer;
import java.util.function.ToDoubleFunction;
import java9.util.stream.Collectors;

public final class DoubleCollectorAccumulator implements BiConsumer {
    /**
     * Modes 0 and 1 pick two different helpers that both take a double[] container. Any other
     * value picks the DoubleSummaryStatistics helper.
     */
    public final int mode;
    public final ToDoubleFunction mapper;

    public DoubleCollectorAccumulator(ToDoubleFunction toDoubleFunction, int mode) {
        this.mode = mode;
        this.mapper = toDoubleFunction;
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        // All three branches build the same composition, so mode has no effect on andThen.
        switch (this.mode) {
            case 0:
                return BiConsumers.andThen(this, biConsumer);
            case 1:
                return BiConsumers.andThen(this, biConsumer);
            default:
                return BiConsumers.andThen(this, biConsumer);
        }
    }

    @Override
    public final void accept(Object container, Object element) {
        switch (this.mode) {
            case 0:
                Collectors.f0(this.mapper, (double[]) container, element);
                break;
            case 1:
                Collectors.F(this.mapper, (double[]) container, element);
                break;
            default:
                Collectors.d(this.mapper, (DoubleSummaryStatistics) container, element);
                break;
        }
    }
}

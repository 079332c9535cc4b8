/*
 * Function holding two functions and an int mode. apply passes both functions and the input to a
 * FunctionCombiner helper chosen by mode. andThen and compose hand this object to the combiner's
 * default helpers.
 */
package unnamed;

import java.util.function.Function;

public final class ComposedFunction implements Function {
    public final int mode;
    public final Function first;
    public final Function second;

    /**
     * Mode is fixed at construction; in apply, any value other than 0 selects the nested helper.
     */
    public ComposedFunction(Function first, Function second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Function andThen(Function after) {
        // Both branches call the same helper, so mode does not change andThen; compose behaves the
        // same way.
        switch (mode) {
            case 0:
                return FunctionCombiner.andThenDefault(this, after);
            default:
                return FunctionCombiner.andThenDefault(this, after);
        }
    }

    @Override
    public final Object apply(Object t) {
        // Mode 0 uses the chained form, every other mode the nested form.
        switch (mode) {
            case 0:
                return FunctionCombiner.applyChained(this.first, this.second, t);
            default:
                return FunctionCombiner.applyNested(this.first, this.second, t);
        }
    }

    @Override
    public final Function compose(Function before) {
        switch (mode) {
            case 0:
                return FunctionCombiner.composeDefault(this, before);
            default:
                return FunctionCombiner.composeDefault(this, before);
        }
    }
}

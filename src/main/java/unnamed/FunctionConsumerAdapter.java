package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionConsumerAdapter implements Consumer2 {

    public final UnaryFunction function;

    /**
     * Forwards each value to the wrapped function and discards its result. A null function fails
     * the parameter check.
     */
    @Override
    public final void accept(Object o) {
        UnaryFunction function = this.function;
        int i = com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public FunctionConsumerAdapter(UnaryFunction function) {
        this.function = function;
    }
}

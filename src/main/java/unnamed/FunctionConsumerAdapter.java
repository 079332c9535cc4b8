/*
 * Adapts a Kotlin Function1 to Consumer2: accept checks that the stored function is non-null, then
 * invokes it with the argument and discards its result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumerAdapter implements Consumer2 {

    public final Function1 function;

    @Override
    public final void accept(Object o) {
        Function1 function = this.function;
        int i = com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet.INITIAL_VALUE;
        // "$tmp0" is the name reported in the exception if function is null.
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public FunctionConsumerAdapter(Function1 function) {
        this.function = function;
    }
}

/*
 * Forwards each result to whichever Function1 the ValueHolder holds at call time, so replacing the
 * held function redirects results without a new consumer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CurrentResultConsumer implements ResultCallback {
    public final ValueHolder currentOnResult;

    public CurrentResultConsumer(ValueHolder currentOnResult) {
        this.currentOnResult = currentOnResult;
    }

    @Override
    public final void onResult(Object result) {
        ValueHolder currentOnResult = this.currentOnResult;
        Intrinsics.checkNotNullParameter(currentOnResult, "$currentOnResult");
        ((Function1) currentOnResult.getValue()).invoke(result);
    }
}

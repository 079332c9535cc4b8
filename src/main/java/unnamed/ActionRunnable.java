/*
 * Adapts a Kotlin no-argument function to a Runnable, so each run() call invokes the stored
 * function once and discards its result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable implements Runnable {
    public final Function0 action;

    public ActionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        Intrinsics.checkNotNull(action, "$tmp0");
        action.invoke();
    }
}

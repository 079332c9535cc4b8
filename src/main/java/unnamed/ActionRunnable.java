package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final NoArgFunction action;

    public ActionRunnable(NoArgFunction action) {
        this.action = action;
    }

    /**
     * Runs the action on every call, with nothing cached.
     */
    @Override
    public final void run() {
        NoArgFunction action = this.action;
        Intrinsics.checkNotNull(action, "$tmp0");
        action.invoke();
    }
}

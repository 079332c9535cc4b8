/*
 * Runs a stored no-argument Kotlin function when executed. Both branches null-check the same
 * action and invoke it once; kind only chooses which check label is used.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class ActionRunnable3 implements Runnable {
    public final int kind;
    public final Function0 action;

    @Override
    public final void run() {
        // Zero takes the first branch, and every other value of kind takes the default.
        switch (kind) {
            case 0:
                Function0 task = this.action;
                int flags = com.brinetia.brinetia.scheduler.task.ScheduledTask.NO_FLAGS;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
                return;
            default:
                Function0 onBackPressed = this.action;
                Intrinsics.checkNotNullParameter(onBackPressed, "$onBackPressed");
                onBackPressed.invoke();
                return;
        }
    }

    public ActionRunnable3(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }
}

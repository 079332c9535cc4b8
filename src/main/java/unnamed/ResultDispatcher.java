/*
 * Delivers a task's finished TaskResult to its listeners. A non-null value goes to every listener
 * in a_4. Otherwise the result's exception goes to the failure listeners, or to a warning log when
 * there are none. Each listener list is copied while the task's lock is held, and delivery happens
 * under that same lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResultDispatcher implements Runnable {
    public final com.airbnb.lottie.p pinShortcutInfoPermissionCheck;

    public ResultDispatcher(com.airbnb.lottie.p task) {
        this.pinShortcutInfoPermissionCheck = task;
    }

    @Override
    public final void run() {
        com.airbnb.lottie.p task = this.pinShortcutInfoPermissionCheck;
        TaskResult result = task.a_7;
        // While the task has no result, run does nothing.
        if (result != null) {
            Object value = result.value;
            if (value != null) {
                synchronized (task) {
                    // Iterating a copy means a listener that changes the task's list during
                    // onResult cannot disturb this loop. The lock is reentrant, so such changes
                    // are possible on the same thread.
                    Iterator it = new ArrayList(task.a_4).iterator();
                    while (it.hasNext()) {
                        ResultListener2 resultListener = (ResultListener2) it.next();
                        resultListener.onResult(value);
                    }
                }
                return;
            }
            Throwable error = result.exception;
            synchronized (task) {
                ArrayList arrayList = new ArrayList(task.b);
                // With no failure listeners, the error is logged as a warning instead of being
                // delivered.
                if (arrayList.isEmpty()) {
                    Logger2.logWarningOnceWithError("Lottie encountered an error but no failure listener was added:", error);
                    return;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ResultListener2 resultListener2 = (ResultListener2) it2.next();
                    resultListener2.onResult(error);
                }
                return;
            }
        }
    }
}

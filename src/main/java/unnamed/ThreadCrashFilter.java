/*
 * Uncaught-exception handler that drops one kind of crash and forwards the rest to a wrapped
 * handler. A throwable is dropped only when three things hold: it comes from a thread other than
 * the stored one, its top stack frame mentions com.google.android.gms, and its message contains
 * "Results have already been set". Otherwise the wrapped handler, if there is one, gets the thread
 * and the throwable.
 */
package unnamed;

import com.brinetia.brinetia.app.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadCrashFilter implements Thread.UncaughtExceptionHandler {

    /**
     * Crashes on the thread with this id are always forwarded and never filtered.
     */
    public final long threadId;

    public final Thread.UncaughtExceptionHandler defaultHandler;


    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        long threadId = this.threadId;
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        AppState appState = AppState.instance;
        Intrinsics.checkNotNullParameter(thread, "t");
        // A null throwable is neither filtered nor forwarded.
        if (th != null) {
            if (thread.getId() != threadId && th.getStackTrace().length != 0) {
                String stackTraceString = th.getStackTrace()[0].toString();
                Intrinsics.checkNotNullExpressionValue(stackTraceString, "e.stackTrace[0].toString()");
                // Only the top frame is checked, and case-sensitively; a gms frame lower in the
                // trace does not qualify.
                if (kotlin.text.StringsKt.contains(stackTraceString, "com.google.android.gms", false)) {
                    String message = th.getMessage();
                    boolean alreadySet = false;
                    if (message != null) {
                        alreadySet = kotlin.text.StringsKt.contains(message, "Results have already been set", false);
                    }
                    if (alreadySet) {
                        return;
                    }
                }
            }
            // With no wrapped handler, crashes that pass the filter are also dropped.
            if (handler != null) {
                handler.uncaughtException(thread, th);
            }
        }
    }

    public ThreadCrashFilter(long threadId, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.threadId = threadId;
        this.defaultHandler = uncaughtExceptionHandler;
    }
}

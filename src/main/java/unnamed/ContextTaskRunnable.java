/*
 * Runnable that comes in two forms, chosen by kind, sharing the one application context given to
 * the constructor. The kind 0 form hands a kind 1 copy of itself to a new one-thread executor. The
 * kind 1 form calls ProfileInstaller.b with that context and a new ProfileTaskCallback.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTaskRunnable implements Runnable {

    public final int kind;

    public final Context appContext;

    @Override
    public final void run() {
        // kind 0 resubmits this task as kind 1 on a worker thread. Any other kind runs
        // androidx.profileinstaller.ProfileInstaller.b directly on the calling thread.
        switch (kind) {
            case 0 :
                Context appContext = this.appContext;
                // A core size of 0 and a keep-alive of 0 ms let the single worker thread end once
                // its queue is empty. The executor is never shut down explicitly.
                ThreadPoolExecutor byteBufferAwareExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                // The copy gets the same context, so the worker thread's run takes the default
                // branch.
                byteBufferAwareExecutor.execute(new ContextTaskRunnable(appContext,1));
                break;
            default:
                androidx.profileinstaller.ProfileInstaller.b(this.appContext, new ProfileTaskCallback(3), androidx.profileinstaller.ProfileInstaller.a, false);
                break;
        }
    }

    public ContextTaskRunnable(Context appContext, int kind) {
        this.kind = kind;
        this.appContext = appContext;
    }
}

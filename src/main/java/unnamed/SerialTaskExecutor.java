/*
 * Holds a FIFO of JsonAsyncTask objects and runs them on a pool with exactly one thread. The next
 * task starts only after the current one reports completion through onDone. When the queue is
 * empty, startNextTask sets currentTask to null and the executor idles.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued tasks one at a time on a single-thread pool.
 */
public class SerialTaskExecutor implements JsonAsyncTask.CompletionCallback {

    public final ThreadPoolExecutor executor;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public JsonAsyncTask currentTask = null;

    public SerialTaskExecutor() {
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        this.executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, workQueue);
    }

    @Override
    public final void onDone() {
        // Tasks must already be in pendingTasks before startNextTask, and each task must reach
        // onDone, or later tasks never start.
        this.currentTask = null;
        this.startNextTask();
    }

    public final void startNextTask() {
        JsonAsyncTask nextTask = (JsonAsyncTask) pendingTasks.poll();
        this.currentTask = nextTask;
        if (nextTask != null) {
            nextTask.executeOnExecutor(this.executor);
        }
    }
}

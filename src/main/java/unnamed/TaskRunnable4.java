/*
 * A Runnable base that runs doWork and sends any Exception it throws to onError. By default,
 * onError fails the optional TaskCompletionSource with that exception.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {
  public final TaskCompletionSource completionSource;

  public abstract void doWork();

  public TaskRunnable4() {
    this.completionSource = null;
  }

  public TaskRunnable4(TaskCompletionSource completionSource) {
    this.completionSource = completionSource;
  }

  @Override
  public final void run() {
    try {
      // Only Exception is caught; Errors escape run uncaught.
      doWork();
    } catch (Exception e) {
      onError(e);
    }
  }

  public void onError(Exception e) {
    // Instances built with the no-argument constructor have no source, so the exception is
    // dropped. trySetException does not throw if the task has already completed.
    if (completionSource != null) {
      completionSource.trySetException(e);
    }
  }
}

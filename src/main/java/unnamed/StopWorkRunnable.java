/*
 * Stops the work spec named by workSpecId through the Processor reached from processor and logs
 * the outcome. The body runs after workDatabase.c(), a finally always calls f(), and p() is
 * reached only if nothing throws. In the background case it first reads, under the lock a_14,
 * whether a_9 holds the id; if it does not and g() returns RUNNING, o() sets the spec to ENQUEUED
 * before j() is called.
 */
package unnamed;

import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

public class StopWorkRunnable implements Runnable {
  public static final String TAG = Logger3.createTag("StopWorkRunnable");

  public final WorkManagerImpl processor;
  public final String workSpecId;
  public final boolean foreground;

  public StopWorkRunnable(
      WorkManagerImpl processor, String workSpecId, boolean foreground) {
    this.processor = processor;
    this.workSpecId = workSpecId;
    this.foreground = foreground;
  }

  @Override
  public final void run() {
    WorkDatabase workDatabase = processor.a_10;
    Processor tracker = processor.a_12;
    WorkSpecDao workSpecDao = workDatabase.w();

    workDatabase.c();
    try {
      boolean isCancelled;
      synchronized (tracker.a_14) {
        isCancelled = tracker.a_9.containsKey(workSpecId);
      }
      // Foreground requests take their result from i() alone; the map lookup above does not affect
      // it.
      if (foreground) {
        isCancelled = processor.a_12.i(workSpecId);
      } else {
        if (!isCancelled && workSpecDao.g(workSpecId) == WorkStateInfo.State.RUNNING) {
          workSpecDao.o(
              WorkStateInfo.State.ENQUEUED,
              workSpecId);
        }
        isCancelled = processor.a_12.j(workSpecId);
      }
      Logger3.getInstance().log(TAG, String.format(
          "StopWorkRunnable for %s; Processor.stopWork = %s", workSpecId, isCancelled));
      workDatabase.p();
    } finally {
      workDatabase.f();
    }
  }

}

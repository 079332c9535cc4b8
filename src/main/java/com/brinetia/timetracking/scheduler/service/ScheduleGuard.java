/*
 * Predicate over an integer progress code that reports whether the matching counter in one of two
 * captured StatsBundle objects is zero or negative.
 */
package com.brinetia.timetracking.scheduler.service;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.brinetia.timetracking.model.models.time.StatsBundle;

final class ScheduleGuard extends Lambda<Boolean> implements Function1<Integer, Boolean> {
  public final StatsBundle gameProgress;
  public final StatsBundle pxpProgress;

  // True when nothing has been added yet for the given progress type (0, 2 or 3).
  @Override
  public final Boolean invoke(Integer o) {
    int shouldWorkerDo = ((Number) o).intValue();
    // Codes 0 and 2 read gameProgress and code 3 reads pxpProgress, so any other code gives false.
    // For example, code 2 with 0 game units gives true.
    return shouldWorkerDo == 0 && gameProgress.getGxpAdded() <= 0
        || shouldWorkerDo == 2 && gameProgress.getGameUnitsAdded() <= 0
        || shouldWorkerDo == 3 && pxpProgress.getPxpAdded() <= 0;
  }

  public ScheduleGuard(StatsBundle gameProgress, StatsBundle pxpProgress) {
    super(1);
    this.gameProgress = gameProgress;
    this.pxpProgress = pxpProgress;
  }
}

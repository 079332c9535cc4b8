/*
 * Builds a WorkManager constraint check on the charging tracker. hasConstraint returns the boolean
 * a_7.d of the spec. isConstrained is true when the tracked Boolean is false, and unboxing a null
 * value throws.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class WorkSpecPredicate extends ConstraintCheck<Boolean> {
  public WorkSpecPredicate(Context context, TaskScheduler taskExecutor) {
    super(TrackerRegistry.getInstance(context, taskExecutor).chargingTracker);
  }

  @Override
  public final boolean hasConstraint(WorkSpec workSpec) {
    return workSpec.a_7.d;
  }

  @Override
  public final boolean isConstrained(Object value) {
    return !(Boolean) value;
  }
}

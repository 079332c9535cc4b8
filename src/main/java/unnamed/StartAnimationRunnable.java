/*
 * Runnable that starts target.animator when run. The index, fixed at construction, picks one of
 * two branches that differ only in the parameter name reported when target is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StartAnimationRunnable implements Runnable {
  /**
   * Only 0 is matched in run; every other value falls to the default branch.
   */
  public final int index;
  public final DailyPlayProgressDrawable target;

  public StartAnimationRunnable(DailyPlayProgressDrawable target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void run() {
    // Both branches start the target's animator after a null check that throws on null.
    switch (this.index) {
      case 0:
        CircularProgressDrawable drawable = this.target;
        Intrinsics.checkNotNullParameter(drawable, "$this_apply");
        drawable.animator.start();
        return;
      default:
        CircularProgressDrawable progressBar = this.target;
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        progressBar.animator.start();
        return;
    }
  }
}

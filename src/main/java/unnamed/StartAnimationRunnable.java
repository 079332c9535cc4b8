package unnamed;

import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayBuyBackActivity;
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StartAnimationRunnable implements Runnable {
  public final int index;
  public final DailyPlayProgressDrawable target;

  public StartAnimationRunnable(DailyPlayProgressDrawable target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void run() {
    // Both branches start the target's animator after a null check that throws on null. Index 0
    // reads the buy-back INITIAL_VALUE, and every other index reads the complete one.
    switch (this.index) {
      case 0:
        CircularProgressDrawable drawable = this.target;
        int buyBackValue = DailyPlayBuyBackActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(drawable, "$this_apply");
        drawable.animator.start();
        return;
      default:
        CircularProgressDrawable progressBar = this.target;
        int completeValue = DailyPlayCompleteActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(progressBar, "$progressBar");
        progressBar.animator.start();
        return;
    }
  }
}

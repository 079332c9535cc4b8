package unnamed;

import android.content.Intent;

import com.brinetia.brinetia.component.controller.toggle.ToggleView;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.activity.user.MoreActivity;
import com.brinetia.brinetia.view.activity.user.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The settings screen's deferred restart (kind 4). The library tasks that the shrinker had merged
 * into this class belong to their libraries (profileinstaller, ExoPlayer) and are left to them.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;
    public final Object context;

    @Override
    public final void run() {
        switch (kind) {
            default:
                int previousState = this.arg;
                ToggleView toggle = (ToggleView) this.target;
                SettingsActivity activity = (SettingsActivity) this.context;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When the toggle is back in its earlier state there is nothing to apply, so no
                // restart happens.
                if (previousState == toggle.getState()) {
                    return;
                }
                // Finishes and rebuilds Main, then More, then Settings, so Back goes through the
                // same screens. Zero transitions hide the swap.
                activity.finish();
                activity.overridePendingTransition(0, 0);
                Intent[] intentArr = new Intent[3];
                // NEW_TASK | CLEAR_TOP: a Main already in the task is brought back with the screens
                // above it closed.
                intentArr[0] = new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intentArr[1] = new Intent(activity, MoreActivity.class);
                intentArr[2] = new Intent(activity, SettingsActivity.class);
                activity.startActivities(intentArr);
                activity.overridePendingTransition(0, 0);
                break;
        }
    }

    /**
     * Constructor for the settings restart branch, which is the default case.
     */
    public DeferredTaskRunnable(int previousState, ToggleView toggle, SettingsActivity activity) {
        this.kind = 4;
        this.arg = previousState;
        this.target = toggle;
        this.context = activity;
    }
}

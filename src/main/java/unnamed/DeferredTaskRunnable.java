package unnamed;

import android.content.Intent;

import com.brinetia.brinetia.component.controller.toggle.ToggleView;
import com.brinetia.brinetia.view.activity.user.MainActivity;
import com.brinetia.brinetia.view.activity.user.MoreActivity;
import com.brinetia.brinetia.view.activity.user.SettingsActivity;

import java.util.concurrent.CopyOnWriteArraySet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred task whose kind picks how target, arg and context are cast and used; each constructor
 * must store matching types.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;
    public final int arg;
    public final Object target;
    public final Object context;

    /**
     * Argument order differs from the other constructors: target first, kind third.
     */
    public DeferredTaskRunnable(Object target, int arg, int kind, Object context) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.context = context;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.profileinstaller.a installer = (androidx.profileinstaller.a) this.target;
                int code = this.arg;
                Object data = this.context;
                installer.a_8.a(code, data);
                break;
            case 1:
                androidx.profileinstaller.e.d callback = (androidx.profileinstaller.e.d) this.target;
                int code2 = this.arg;
                Object data2 = this.context;
                callback.a(code2, data2);
                break;
            case 2:
                com.google.android.exoplayer2.drm.i.a eventInfo = (com.google.android.exoplayer2.drm.i.a) this.target;
                com.google.android.exoplayer2.drm.i listener = (com.google.android.exoplayer2.drm.i) this.context;
                int state = this.arg;
                int index = eventInfo.a_4;
                // z runs before M, which gets the event fields and state.
                listener.z();
                listener.M(eventInfo.a_4, eventInfo.a_6, state);
                break;
            case 3:
                com.google.android.exoplayer2.util.i.a((CopyOnWriteArraySet) this.target, this.arg,
                        (com.google.android.exoplayer2.util.i.a) this.context);
                break;
            default:
                int previousState = this.arg;
                ToggleView toggle = (ToggleView) this.target;
                SettingsActivity activity = (SettingsActivity) this.context;
                int stable = SettingsActivity.STABLE;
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
                // 335544320 is NEW_TASK | CLEAR_TASK, so the old task stack is cleared first.
                Intent flags = new Intent(activity, MainActivity.class).addFlags(335544320);
                intentArr[0] = flags;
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
    /**
     * Constructor for the DRM event branch, case 2.
     */
    public DeferredTaskRunnable(com.google.android.exoplayer2.drm.i.a eventInfo, com.google.android.exoplayer2.drm.i listener, int state) {
        this.kind = 2;
        this.target = eventInfo;
        this.context = listener;
        this.arg = state;
    }
}

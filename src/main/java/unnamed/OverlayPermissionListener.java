/*
 * Watches app-op changes to this app's draw-over-other-apps permission and, on a qualifying
 * change, records the time and moves on. Case 0 restarts the home screen from a context; any other
 * discriminator has the overlay service launch its next step. In both cases a toggling flag lets
 * only every other matching callback through.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;

import com.brinetia.brinetia.R;
import com.brinetia.brinetia.app.AppState;
import com.brinetia.onboarding.view.activity.OnboardingActivity;
import com.brinetia.onboarding.view.service.OverlayService;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionListener implements AppOpsManager.OnOpChangedListener
{
    public final int $discriminator;
    public final Context context;

    public OverlayPermissionListener(Context context, int discriminator)
    {
        this.$discriminator = discriminator;
        this.context = context;
    }

    @Override
    public final void onOpChanged(String str, String str2)
    {
        switch ($discriminator)
        {
            case 0:
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                // The flag flips on every matching change, and the body runs only when the flag
                // becomes true; if it starts false, the first, third and later odd callbacks act.
                // skipPackageCheck blocks the action but still lets the flip happen.
                if (Intrinsics.areEqual(str2, context.getPackageName()) &&
                        Intrinsics.areEqual("android:system_alert_window", str) &&
                        (OverlayPermissionState.permissionToggled ^= true) && !AppState.skipPackageCheck)
                {
                    PermissionTimestamps.lastChangeMillis = System.currentTimeMillis();
                    AppState.startHome(context, true, 2);
                    // The slide transition is applied only when the context is an Activity; other
                    // contexts skip it.
                    Activity mActivity = context instanceof Activity ? (Activity) context : null;
                    if (mActivity != null)
                    {
                        mActivity.overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
                    }
                }
                break;
            default:
                // This cast assumes that any non-zero discriminator was constructed with an
                // OverlayService as the context.
                OverlayService service = (OverlayService) this.context;
                Intrinsics.checkNotNullParameter(service, "this$0");
                if (Intrinsics.areEqual(str2, service.getPackageName()) &&
                        Intrinsics.areEqual("android:system_alert_window", str) &&
                        (service.started ^= true) && !OnboardingActivity.isResumed)
                {
                    PermissionTimestamps.lastChangeMillis = System.currentTimeMillis();
                    OverlayFlowLauncher.INSTANCE.launch(service, service.permissionGranted);
                }
                break;
        }
    }
}

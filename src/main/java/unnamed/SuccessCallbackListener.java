/*
 * Turns task completion into a call on LauncherRegistration. The task's outcome is never
 * inspected: on success, failure or cancellation alike, onComplete calls invoke with Unit.INSTANCE
 * and null. Kotlin's checks throw before invoke if the registration or the task is null.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SuccessCallbackListener implements OnCompleteListener {

    public final LauncherRegistration pinShortcutInfoPermissionCheck;

    public SuccessCallbackListener(LauncherRegistration launcherRegistration) {
        this.pinShortcutInfoPermissionCheck = launcherRegistration;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        LauncherRegistration launcherRegistration = this.pinShortcutInfoPermissionCheck;
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(launcherRegistration, "$onSuccessCallback");
        Intrinsics.checkNotNullParameter(task, "it");
        launcherRegistration.invoke(unit, null);
    }
}

/*
 * Handles the notification permission button press. It asks NotificationPermissionState whether
 * the current PermissionState status counts as granted. If so, it logs a prompt-seen analytics
 * event, clears promptSeen and runs onGranted; otherwise it sets promptSeen and launches the
 * permission request. The REQUESTED entry reads state.requested, which PermissionToggleHandler
 * sets.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import com.google.accompanist.permissions.MutablePermissionState;
import unnamed.NotificationPermissionState;
import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStatus;

final class NotificationPermissionRequestAction extends Lambda implements Function0 {
    public final NotificationPermissionState state;
    public final PermissionState permissionState;
    public final Context context;
    public final MutableState promptSeen;
    public final Function0 onGranted;

    @Override
    public final Object invoke() {
        NotificationPermissionState state = this.state;
        PermissionState permission = this.permissionState;
        // Stays null unless a status is available, so RATIONALE is logged as null when
        // permissionState or its status is missing.
        Boolean rationale = null;
        // When hasPermission holds, report the prompt and continue; otherwise launch the permission request.
        if (state.hasPermission(permission != null ? permission.getStatus() : null)) {
            Context context = this.context;
            Pair[] entries = new Pair[3];
            PermissionState permissionForGranted = this.permissionState;
            PermissionStatus status;
            Boolean isGranted;
            // IS_GRANTED is true only for PermissionStatus.Granted and false for any other status.
            // It is null when there is no permission state or no status.
            if (permissionForGranted != null && (status = permissionForGranted.getStatus()) != null) {
                isGranted = Intrinsics.areEqual(status, PermissionStatus.Granted.INSTANCE);
            } else {
                isGranted = null;
            }
            entries[0] = new Pair<>("IS_GRANTED", isGranted);
            PermissionState permissionForRationale = this.permissionState;
            if (permissionForRationale != null) {
                PermissionStatus rationaleStatus = permissionForRationale.getStatus();
                if (rationaleStatus != null) {
                    rationale = com.google.accompanist.permissions.s.b(rationaleStatus);
                }
            }
            entries[1] = new Pair<>("RATIONALE", rationale);
            // Unboxing assumes requested holds a non-null Boolean; a null value would throw here,
            // before anything is logged.
            Boolean requestedValue = ((Boolean) this.state.requested.getValue()).booleanValue();
            entries[2] = new Pair<>("REQUESTED", requestedValue);
            // The event is logged before promptSeen or onGranted change anything, so it records
            // the values as they stood at the press.
            Analytics.logEvent(context, "NOTIFICATION_PERMISSION_PROMPT_SEEN", androidx.core.os.BundleKt.bundleOf(entries));
            promptSeen.setValue(Boolean.FALSE);
            onGranted.invoke();
        } else {
            // promptSeen is set before the request is launched. With a null permissionState the
            // flag still flips, but no request starts.
            promptSeen.setValue(Boolean.TRUE);
            PermissionState permissionForDismiss = this.permissionState;
            if (permissionForDismiss != null) {
                permissionForDismiss.launchPermissionRequest();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The MutablePermissionState is kept only through its PermissionState type and may be null,
     * which each branch checks.
     */
    public NotificationPermissionRequestAction(NotificationPermissionState state, MutablePermissionState permissionState, Context context, MutableState promptSeen, Function0 onGranted) {
        super(0);
        this.state = state;
        this.permissionState = permissionState;
        this.context = context;
        this.promptSeen = promptSeen;
        this.onGranted = onGranted;
    }
}

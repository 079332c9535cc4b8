/*
 * Recomputes whether the overlay-related permissions are in place and stores the result in
 * state.overlayGranted. The result combines Settings.canDrawOverlays with two PermissionChecks
 * results.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import android.content.Context;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PermissionChecks;
import unnamed.NotificationPermissionState;

final class OverlayPermissionCheckAction extends Lambda implements Function0 {
    public final NotificationPermissionState state;
    public final Context context;

    @Override
    public final Object invoke() {
        NotificationPermissionState state = this.state;
        Context context = this.context;
        // Dereferences state first, so a null state fails before any check runs; a null context
        // fails on the next line.
        state.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        int flags = PermissionChecks.FLAGS;
        boolean canDrawOverlays = Settings.canDrawOverlays(context);
        boolean hasSpecialAccess = PermissionChecks.hasSpecialAccess(context);
        boolean needsOverlay = PermissionChecks.needsOverlay();
        // The overlay permission only counts when it is needed.
        boolean granted = (canDrawOverlays || !needsOverlay) && hasSpecialAccess;
        // Example: needsOverlay false and hasSpecialAccess true give true even when
        // canDrawOverlays is false. hasSpecialAccess false always gives false.
        state.overlayGranted.setValue(granted);
        return Unit.INSTANCE;
    }

    public OverlayPermissionCheckAction(NotificationPermissionState state, Context context) {
        super(0);
        this.state = state;
        this.context = context;
    }
}

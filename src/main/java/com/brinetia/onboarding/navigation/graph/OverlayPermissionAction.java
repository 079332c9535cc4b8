/*
 * Walks the user through the overlay and usage-access permissions one at a time. Each run logs
 * PERMISSION_OVERLAY_REDIRECT, then checks permissions in order. If overlay drawing is missing and
 * supported, it starts OverlayService and opens the settings screen. Otherwise, if usage access is
 * missing, it opens usage-access settings. Only when neither applies does it call onComplete, so
 * running it again after a permission is granted moves to the next check.
 */
package com.brinetia.onboarding.navigation.graph;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.brinetia.onboarding.view.service.OverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ErrorCode;
import unnamed.OnboardingLogger;
import unnamed.OnboardingNavigator;
import unnamed.PermissionChecks;
import unnamed.PermissionNavigator;
import unnamed.UsageAccessNavigator;

final class OverlayPermissionAction extends Lambda implements Function0 {
    public final Context context;
    public final OnboardingNavigator permissionNavigator;
    public final UsageAccessNavigator permissionHelper;
    public final Function0 onComplete;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_OVERLAY_REDIRECT");
    // The notification is shown unless the preference permission_notification_skip is true; a
    // missing key reads as false, so showNotification defaults to true.
    boolean showNotification = !permissionNavigator.prefs.getBoolean("permission_notification_skip", false);
    UsageAccessNavigator permissionHelper = this.permissionHelper;
    Context context = this.context;
    Function0 onComplete = this.onComplete;
    permissionHelper.getClass();
    // These checks run after getClass() has already thrown for a null permissionHelper, so a null
    // helper fails before a null context or callback is reported.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(onComplete, "onComplete");
    int checkValue = PermissionChecks.value;
    boolean overlayMissing = !Settings.canDrawOverlays(context);
    boolean overlaySupported = PermissionChecks.isOverlayPermissionSupported();
    boolean usageAccessMissing = !PermissionChecks.hasUsageAccess(context);
    // Overlay is checked before usage access. With overlay granted and usage access missing, the
    // else-if branch runs; with both granted, onComplete runs.
    if (overlayMissing && overlaySupported) {
        // OverlayService is started before the settings activity and outside the try, so it is
        // started even when opening settings fails.
        Intent serviceIntent = new Intent(context, OverlayService.class);
        serviceIntent.putExtra("SHOW_NOTIFICATION_EXTRA", showNotification);
        context.startService(serviceIntent);
        try {
            // setFlags replaces every flag on the intent from settingsIntent with this fixed
            // value.
            Intent intent = new PermissionNavigator(context).settingsIntent().setFlags(1350565888);
            Intrinsics.checkNotNullExpressionValue(intent, "PermissionNavigator(cont\u2026gs(SETTINGS_INTENT_FLAGS)");
            context.startActivity(intent);
            Activity activity;
            // The slide animation is applied only when the context is itself an Activity; other
            // contexts open settings without it.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            if (activity != null) {
                activity.overridePendingTransition(com.brinetia.brinetia.R.anim.onboarding_slide_in,
                        com.brinetia.brinetia.R.anim.onboarding_slide_out);
            }
        } catch (ActivityNotFoundException e) {
            OnboardingLogger.logEvent(context, "OVERLAY_OPEN_ERROR");
            OnboardingLogger.logError(context, ErrorCode.DEFAULT);
        }
    } else if (usageAccessMissing) {
        UsageAccessNavigator.Companion.openUsageAccessSettings(context, showNotification);
    } else {
        onComplete.invoke();
    }
    return Unit.INSTANCE;
}

    public OverlayPermissionAction(Context context, OnboardingNavigator permissionNavigator, UsageAccessNavigator permissionHelper, Function0 onComplete) {
        super(0);
        this.context = context;
        this.permissionNavigator = permissionNavigator;
        this.permissionHelper = permissionHelper;
        this.onComplete = onComplete;
    }
}

/*
 * Re-invokes PermissionsScreenKt.PermissionsScreen with the captured NotificationPermissionState,
 * five Function0 callbacks and two booleans, so the whole permissions screen can be drawn again
 * from the same inputs. The callbacks are held by reference, so a rerun calls the same function
 * objects.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.NotificationPermissionState;

final class PermissionsScreenFull extends Lambda implements Function2 {
    public final NotificationPermissionState state;
    public final Function0 onGrant;
    public final Function0 onDeny;
    public final Function0 onSkip;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Callbacks are passed in constructor order: onGrant, onDeny, onSkip, onRetry, onDismiss.
        // changedFlags gets bit 0 set, so 16 becomes 17, and defaultFlags passes through
        // unchanged.
        PermissionsScreenKt.PermissionsScreen(state, onGrant, onDeny, onSkip, onRetry, onDismiss, enabled, visible, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public PermissionsScreenFull(NotificationPermissionState state, Function0 onGrant, Function0 onDeny, Function0 onSkip, Function0 onRetry, Function0 onDismiss, boolean enabled, boolean visible, int changedFlags, int defaultFlags) {
        super(2);
        this.state = state;
        this.onGrant = onGrant;
        this.onDeny = onDeny;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Re-invokes PermissionsScreenKt.PermissionsLayout with five captured values and a MutableState.
 * The MutableState reference itself is kept, so a rerun reads whatever value the state holds then,
 * while the booleans stay as captured.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsScreenContent extends Lambda implements Function2 {
    public final boolean enabled;
    public final PermissionExplanationActions callbacks;
    public final boolean checked;
    public final boolean expanded;
    public final boolean visible;
    public final MutableState permissionState;
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Arguments follow constructor order: enabled, callbacks, checked, expanded, visible,
        // state. Only changedFlags is altered, by setting bit 0, so 8 becomes 9.
        PermissionsScreenKt.PermissionsLayout(enabled, callbacks, checked, expanded, visible, permissionState, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public PermissionsScreenContent(boolean enabled, PermissionExplanationActions callbacks, boolean checked, boolean expanded, boolean visible, MutableState permissionState, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.checked = checked;
        this.expanded = expanded;
        this.visible = visible;
        this.permissionState = permissionState;
        this.changedFlags = changedFlags;
    }
}

/*
 * Re-invokes PermissionsScreenKt.SkipButton with the enabled flag, the
 * PermissionExplanationActions reference and the checked value captured at construction, so a
 * rerun draws with the same inputs.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsContentWrapper extends Lambda implements Function2 {
    public final boolean enabled;
    public final PermissionExplanationActions callbacks;
    public final boolean checked;
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Only the captured changedFlags is used, with bit 0 set, so 4 becomes 5. The caller's
        // mask argument does not affect the call.
        PermissionsScreenKt.SkipButton(enabled, callbacks, checked, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public PermissionsContentWrapper(boolean enabled, PermissionExplanationActions callbacks, boolean checked, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.callbacks = callbacks;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }
}

/*
 * Re-invokes PermissionsScreenKt.FadingScrim with the captured enabled flag, so a rerun draws the
 * scrim for the same flag value.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsSectionContent extends Lambda implements Function2 {
    public final boolean enabled;
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // The stored mask is passed with bit 0 set, so 0 becomes 1; the caller's mask has no
        // effect.
        PermissionsScreenKt.FadingScrim(enabled, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public PermissionsSectionContent(boolean enabled, int changedFlags) {
        super(2);
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
}

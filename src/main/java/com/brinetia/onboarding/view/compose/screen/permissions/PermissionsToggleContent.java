/*
 * Re-invokes PermissionsScreenKt.PermissionsIllustration with the captured enabled and checked
 * flags and the stored mask, with bit 0 set.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsToggleContent extends Lambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        PermissionsScreenKt.PermissionsIllustration(enabled, checked, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes changedFlags first, before the two booleans, unlike the field order.
     * Callers must pass the mask first.
     */
    public PermissionsToggleContent(int changedFlags, boolean enabled, boolean checked) {
        super(2);
        this.enabled = enabled;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }
}

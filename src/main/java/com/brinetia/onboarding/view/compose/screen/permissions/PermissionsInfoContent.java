/*
 * Re-invokes PermissionsScreenKt.PermissionListItem with the captured enabled flag, three int
 * resource values and an optional extraRes. The same list item can thus be drawn again with
 * identical inputs.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsInfoContent extends Lambda implements Function2 {
    public final boolean enabled;
    public final int iconRes;
    public final int titleRes;
    public final int bodyRes;
    public final Integer extraRes;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // changedFlags gets bit 0 set, so 2 becomes 3, while defaultFlags passes through
        // untouched. extraRes may be null and is forwarded as is.
        PermissionsScreenKt.PermissionListItem(enabled, iconRes, titleRes, bodyRes, extraRes, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public PermissionsInfoContent(boolean enabled, int iconRes, int titleRes, int bodyRes, Integer extraRes, int changedFlags, int defaultFlags) {
        super(2);
        this.enabled = enabled;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.bodyRes = bodyRes;
        this.extraRes = extraRes;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Restart lambda that re-invokes PermissionsScreenKt.WelcomeBonusMessage with the stored changed
 * mask; the caller's mask is not used.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class PermissionsBlankContent extends Lambda implements Function2 {
    public final int changedFlags;

    @Override
    public final Object invoke(Object value, Object changed) {
        Composer composer = (Composer) value;
        ((Number) changed).intValue();
        // Bit 0 is set on the stored mask, so 6 is passed as 7 and 7 stays 7.
        PermissionsScreenKt.WelcomeBonusMessage(composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public PermissionsBlankContent(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }
}

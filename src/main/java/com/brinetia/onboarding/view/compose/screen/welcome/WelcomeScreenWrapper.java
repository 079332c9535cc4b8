/*
 * Restart lambda for the welcome header: each call renders WelcomeScreenKt.renderHeader with the
 * stored flags plus the lowest bit set, ignoring the integer the composer passes in.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeScreenWrapper extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        WelcomeScreenKt.renderHeader(composer, changed | 1);
        return Unit.INSTANCE;
    }

    public WelcomeScreenWrapper(int changed) {
        super(2);
        this.changed = changed;
    }
}

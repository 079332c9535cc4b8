/*
 * Calls OnboardingNavigation.SystemBarsColorEffect with the composer it receives and the stored
 * flags ORed with 1, so 4 becomes 5 and 5 stays 5.
 */
package com.brinetia.onboarding.view.activity;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContentWrapper extends Lambda implements Function2 {
    public final /* synthetic */ int changed;

    public ContentWrapper(int flags) {
        super(2);
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int flagsVal = ((Number) p1).intValue();

        OnboardingNavigation.SystemBarsColorEffect(compose, this.changed | 1);

        return Unit.INSTANCE;
    }
}

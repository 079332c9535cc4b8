package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import unnamed.a37;
import unnamed.anc;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.sfj;
import unnamed.xs2;

/** Content of the onboarding activity: applies the system bar colors, then shows the navigation host. */
@d6b
final class OnboardingActivityContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final /* synthetic */ OnboardingActivity activity;
    public final /* synthetic */ anc navController;

    public OnboardingActivityContent(OnboardingActivity activity, anc nav) {
        super(2);
        this.activity = activity;
        this.navController = nav;
    }

    @Override
    public Object Q0(Object p0, Object p1) {
        xs2 composer = (xs2) p0;
        int changed = ((Number) p1).intValue();
        // Skips the body only when the flags masked with 11 equal 2 and composer.A() is true. For
        // example, 2 may skip, while 3 always draws.
        if ((changed & 11) == 2 && composer.A()) {
            composer.p();
        } else {
            c37 triFunc = androidx.compose.runtime.p0.a_5;
            // Bar colors are applied before the nav host is added. The host gets this activity's
            // launching intent and the shared nav controller.
            OnboardingNavigation.SystemBarsColorEffect(composer, 0);
            Intent intentVal = this.activity.getIntent();
            kv8.e(intentVal, "intent");
            OnboardingNavigation.OnboardingNavHost(intentVal, this.navController, composer, 72);
        }
        return sfj.a;
    }
}

package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import unnamed.a37;
import unnamed.anc;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

@d6b
final class IntentContentWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final /* synthetic */ Intent intent;
    public final /* synthetic */ anc navController;
    public final /* synthetic */ int changed;

    public IntentContentWrapper(Intent intent, anc navController, int flags) {
        super(2);
        this.intent = intent;
        this.navController = navController;
        this.changed = flags;
    }

    @Override
    public final Object Q0(Object p0, Object p1) {
        xs2 compose = (xs2) p0;
        int flagsVal = ((Number) p1).intValue();

        // Draws OnboardingNavHost again with the captured intent and nav controller. The flags are
        // passed with bit 0 set, so 72 becomes 73.
        OnboardingNavigation.OnboardingNavHost(
                this.intent,
                this.navController,
                compose,
                this.changed | 1);

        return sfj.a;
    }
}

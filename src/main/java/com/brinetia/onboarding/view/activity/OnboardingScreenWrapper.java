package com.brinetia.onboarding.view.activity;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

/**
 * Draws SignupScreen again with the callbacks and view model this wrapper was built with.
 */
@d6b
final class OnboardingScreenWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final /* synthetic */ k27 onBack;
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ k27 onSkip;
    public final /* synthetic */ k27 onLater;
    public final /* synthetic */ int changed;

    public OnboardingScreenWrapper(
            k27 onBack,
            OnboardingViewModel5 viewModel,
            k27 onSkip,
            k27 onLater,
            int flags) {
        super(2);
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onSkip = onSkip;
        this.onLater = onLater;
        this.changed = flags;
    }

    @Override
    public Object Q0(Object p0, Object p1) {
        xs2 compose = (xs2) p0;
        int flagsVal = ((Number) p1).intValue();

        // Uses the flags captured at construction, not the ones given to Q0, with bit 0 set. For
        // example, 8 becomes 9 and 9 stays 9.
        SignupScreens.SignupScreen(
                this.onBack,
                this.viewModel,
                this.onSkip,
                this.onLater,
                compose,
                this.changed | 1);

        return sfj.a;
    }
}

package com.brinetia.onboarding.view.activity;

import unnamed.OnboardingUiState;
import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

/**
 * Sheet content wrapper that handles auth state.
 */
@d6b
final class OnboardingSheetWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ k27 onBack;
    public final /* synthetic */ k27 onSkip;
    public final /* synthetic */ OnboardingUiState uiState;
    public final /* synthetic */ int changed;

    public OnboardingSheetWrapper(
            OnboardingViewModel5 viewModel,
            OnboardingUiState state,
            k27 onBack,
            k27 onSkip,
            int flags) {
        super(2);
        this.viewModel = viewModel;
        this.uiState = state;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.changed = flags;
    }

    /**
     * Draws HandleAuthState again with the state captured at construction, not a newer value. The
     * captured flags are passed with bit 0 set, so 0 becomes 1.
     */
    @Override
    public final Object Q0(Object p0, Object p1) {
        xs2 compose = (xs2) p0;
        int flagsVal = ((Number) p1).intValue();
        SignupScreens.HandleAuthState(
                this.viewModel, this.uiState, this.onBack, this.onSkip, compose, this.changed | 1);
        return sfj.a;
    }
}

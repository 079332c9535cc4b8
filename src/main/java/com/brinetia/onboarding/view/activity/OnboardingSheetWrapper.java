/*
 * Calls SignupScreens.HandleAuthState with the stored view model, UI state, back and skip
 * callbacks, the composer it receives and the stored flags ORed with 1.
 */
package com.brinetia.onboarding.view.activity;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingUiState;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

/**
 * Sheet content wrapper that handles auth state.
 */
final class OnboardingSheetWrapper extends Lambda implements Function2 {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function0 onSkip;
    /**
     * A plain OnboardingUiState value fixed at construction, not an observed State, so each invoke
     * passes the same snapshot even if the view model's state has moved on.
     */
    public final /* synthetic */ OnboardingUiState uiState;
    public final /* synthetic */ int changed;

    public OnboardingSheetWrapper(
            OnboardingViewModel5 viewModel,
            OnboardingUiState state,
            Function0 onBack,
            Function0 onSkip,
            int flags) {
        super(2);
        this.viewModel = viewModel;
        this.uiState = state;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer compose = (Composer) p0;
        int flagsVal = ((Number) p1).intValue();
        // Flags of 2 become 3 here, and 3 stays 3.
        SignupScreens.HandleAuthState(
                this.viewModel, this.uiState, this.onBack, this.onSkip, compose, this.changed | 1);
        return Unit.INSTANCE;
    }
}

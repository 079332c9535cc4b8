/*
 * A zero-argument action that asks the captured view model to clear its error and returns Unit. It
 * holds no state other than that view model.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class RetryLoginAction extends Lambda implements Function0 {
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function0
    public final Object invoke() {
        // Each invocation calls clearError once, so repeated clicks call it repeatedly.
        this.viewModel.clearError();
        return Unit.INSTANCE;
    }

    public RetryLoginAction(OnboardingViewModel3 onboardingViewModel) {
        super(0);
        this.viewModel = onboardingViewModel;
    }
}

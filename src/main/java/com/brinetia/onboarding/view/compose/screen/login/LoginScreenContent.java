/*
 * Calls LoginScreenKt.handleAuthState again with the captured view model, back and error callbacks
 * and changed mask whenever Compose invokes it with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class LoginScreenContent extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 onBack;
    public final Function1 onError;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Int passed in by the runtime is ignored. OR-ing in 1 marks the captured mask as
        // forced, so handleAuthState recomposes.
        LoginScreenKt.handleAuthState(this.viewModel, this.onBack, this.onError, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    public LoginScreenContent(OnboardingViewModel3 onboardingViewModel, Function0 function0, Function1 function1, int i10) {
        super(2);
        this.viewModel = onboardingViewModel;
        this.onBack = function0;
        this.onError = function1;
        this.$$changed = i10;
    }
}

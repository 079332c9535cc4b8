/*
 * Calls showAccountNotFound again with the captured view model, LoginResult.Account, error
 * callback and changed mask whenever Compose invokes it with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginResult;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class LoginStateContent extends Lambda implements Function2 {
    public final LoginResult.Account account;
    public final int $$changed;
    public final Function1 onError;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The account is the one captured at construction, not one read again from the view model.
        // OR-ing in 1 sets the force bit of the changed mask.
        LoginScreenKt.showAccountNotFound(this.viewModel, this.account, this.onError, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    public LoginStateContent(OnboardingViewModel3 onboardingViewModel, LoginResult.Account account, Function1 function1, int i10) {
        super(2);
        this.viewModel = onboardingViewModel;
        this.account = account;
        this.onError = function1;
        this.$$changed = i10;
    }
}

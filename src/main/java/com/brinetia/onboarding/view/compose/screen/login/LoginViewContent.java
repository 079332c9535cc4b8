/*
 * Captures the view model, five callbacks and two flag words for one LoginScreen call and makes it
 * again, same values in the same order, each time it is invoked with a Composer;
 * LoginButtonContent does the same for PasswordLoginScreen with one fewer callback.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginViewContent extends Lambda implements Function2 {
    public final OnboardingViewModel3 viewModel;
    public final Function0 onLogin;
    public final Function0 onSignup;
    public final Function0 onForgot;
    public final Function0 onSupport;
    public final Function1 onError;
    public final int changedFlags;
    public final int secondFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second invoke argument is unused; changedFlags reaches LoginScreen with bit 0 set (6
        // becomes 7) while secondFlags is passed as stored.
        LoginScreenKt.LoginScreen(viewModel, onLogin, onSignup, onForgot, onSupport, onError, composer, changedFlags | 1, secondFlags);
        return Unit.INSTANCE;
    }

    public LoginViewContent(OnboardingViewModel3 viewModel, Function0 onLogin, Function0 onSignup, Function0 onForgot, Function0 onSupport, Function1 onError, int changedFlags, int secondFlags) {
        super(2);
        this.viewModel = viewModel;
        this.onLogin = onLogin;
        this.onSignup = onSignup;
        this.onForgot = onForgot;
        this.onSupport = onSupport;
        this.onError = onError;
        this.changedFlags = changedFlags;
        this.secondFlags = secondFlags;
    }
}

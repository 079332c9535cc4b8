package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.OnboardingUiState;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Restart lambda that runs LoginHeader again with the state and the four callbacks captured at
 * construction.
 */
@d6b
final class LoginHeaderContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final OnboardingUiState state;
    public final Function0 onLogin;
    public final Function0 onSignup;
    public final Function0 onForgot;
    public final Function0 onSupport;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always set on the captured flags, and the flag argument passed to invoke is
        // never used.
        LoginScreenKt.LoginHeader(state, onLogin, onSignup, onForgot, onSupport, composer, changedFlags | 1);
        return Unit.a;
    }

    public LoginHeaderContent(OnboardingUiState state, Function0 onLogin, Function0 onSignup, Function0 onForgot, Function0 onSupport, int changedFlags) {
        super(2);
        this.state = state;
        this.onLogin = onLogin;
        this.onSignup = onSignup;
        this.onForgot = onForgot;
        this.onSupport = onSupport;
        this.changedFlags = changedFlags;
    }
}

/*
 * Captures the arguments of a LoginHeader call (UI state, four callbacks, flags) and replays it
 * against the Composer given to invoke; unlike LoginFormContent's LoginForm call, it carries no
 * terms or back callback.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingUiState;

final class LoginHeaderContent extends Lambda implements Function2 {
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
        // Stored flags are passed with bit 0 set, so 0 becomes 1 and odd values are left as they
        // are; the invoke int is unused.
        LoginScreenKt.LoginHeader(state, onLogin, onSignup, onForgot, onSupport, composer, changedFlags | 1);
        return Unit.INSTANCE;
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

/*
 * Stores the UI state and six callbacks of a LoginForm call and, when invoked with a Composer,
 * repeats that call with them in the same order. The state passed is the object captured at
 * construction, not one fetched at invoke time.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingUiState;

final class LoginFormContent extends Lambda implements Function2 {
    public final OnboardingUiState state;
    public final Function0 onLogin;
    public final Function0 onSignup;
    public final Function0 onForgot;
    public final Function0 onSupport;
    public final Function0 onTerms;
    public final Function0 onBack;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags goes on with bit 0 set (8 becomes 9, 9 stays 9); the incoming int plays no
        // part.
        LoginScreenKt.LoginForm(state, onLogin, onSignup, onForgot, onSupport, onTerms, onBack, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public LoginFormContent(OnboardingUiState state, Function0 onLogin, Function0 onSignup, Function0 onForgot, Function0 onSupport, Function0 onTerms, Function0 onBack, int changedFlags) {
        super(2);
        this.state = state;
        this.onLogin = onLogin;
        this.onSignup = onSignup;
        this.onForgot = onForgot;
        this.onSupport = onSupport;
        this.onTerms = onTerms;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }
}

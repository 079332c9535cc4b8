/*
 * Holds the arguments of one PasswordLoginScreen call and replays that call when invoked with a
 * Composer, so the screen can be composed again with the same view model, callbacks and flags. The
 * Composer comes from the invoke arguments each time and is not stored.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import com.brinetia.onboarding.viewModel.LoginViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginButtonContent extends Lambda implements Function2 {
    public final LoginViewModel viewModel;
    public final Function0 onLogin;
    public final Function0 onSignup;
    public final Function0 onForgot;
    public final Function1 onError;
    public final int changedFlags;
    public final int secondFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second invoke argument is read but not used; changedFlags goes on with bit 0 set (4
        // becomes 5, 5 stays 5) and secondFlags unchanged.
        PasswordLoginScreenKt.PasswordLoginScreen(viewModel, onLogin, onSignup, onForgot, onError, composer, changedFlags | 1, secondFlags);
        return Unit.INSTANCE;
    }

    public LoginButtonContent(LoginViewModel viewModel, Function0 onLogin, Function0 onSignup, Function0 onForgot, Function1 onError, int changedFlags, int secondFlags) {
        super(2);
        this.viewModel = viewModel;
        this.onLogin = onLogin;
        this.onSignup = onSignup;
        this.onForgot = onForgot;
        this.onError = onError;
        this.changedFlags = changedFlags;
        this.secondFlags = secondFlags;
    }
}

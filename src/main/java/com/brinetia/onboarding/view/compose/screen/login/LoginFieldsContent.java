/*
 * Replays PasswordLoginLayout when Compose invokes it with a Composer. It holds the UI state, the
 * entered email and password, the back, forgot-password, submit and support callbacks, the two
 * field-change callbacks, and the changed mask.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginUiState;

final class LoginFieldsContent extends Lambda implements Function2 {
    public final int $$changed;
    public final String email;
    public final String password;
    public final LoginUiState state;
    public final Function0 onBack;
    public final Function0 onForgotPassword;
    public final Function0 onSubmit;
    public final Function1 onEmailChanged;
    public final Function1 onPasswordChanged;
    public final Function1 onSupport;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The order must match the layout's parameters: state, back, forgot-password, email, email
        // change, password, password change, submit, support. OR-ing in 1 sets the mask's force
        // bit so the layout recomposes.
        PasswordLoginScreenKt.PasswordLoginLayout(this.state, this.onBack, this.onForgotPassword, this.email, this.onEmailChanged, this.password, this.onPasswordChanged, this.onSubmit, this.onSupport, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes its arguments in the same order as PasswordLoginLayout, with the
     * changed mask last. Keeping that order keeps each string and callback in its intended field.
     */
    public LoginFieldsContent(LoginUiState loginUiState, Function0 function0, Function0 function02, String str, Function1 function1, String str2, Function1 function12, Function0 function03, Function1 function13, int i10) {
        super(2);
        this.state = loginUiState;
        this.onBack = function0;
        this.onForgotPassword = function02;
        this.email = str;
        this.onEmailChanged = function1;
        this.password = str2;
        this.onPasswordChanged = function12;
        this.onSubmit = function03;
        this.onSupport = function13;
        this.$$changed = i10;
    }
}

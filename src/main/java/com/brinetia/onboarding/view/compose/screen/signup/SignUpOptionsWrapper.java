/*
 * Stores every argument of a SignUpScreen.SignUpContent call so the call can be repeated. Invoking
 * it with a Composer passes back the state, the item list, the four callbacks and the text without
 * changing them. It also passes the stored changed flags with the lowest bit set. The integer
 * second argument is unboxed and ignored.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SignupUiState;

final class SignUpOptionsWrapper extends Lambda implements Function2 {

    public final SignupUiState state;
    public final List items;
    public final Function0 onSubmit;
    public final Function0 onBack;
    public final Function0 onSkip;
    public final Function0 onRetry;
    public final String text;
    /**
     * Kept exactly as given and combined with 1 only at call time, so a stored 2 reaches
     * SignUpContent as 3.
     */
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignUpScreen.SignUpContent(this.state, this.items, this.onSubmit, this.onBack, this.onSkip, this.onRetry, this.text, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public SignUpOptionsWrapper(SignupUiState state, List items, Function0 onSubmit, Function0 onBack, Function0 onSkip, Function0 onRetry, String text, int changed) {
        super(2);
        this.state = state;
        this.items = items;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.text = text;
        this.changed = changed;
    }
}

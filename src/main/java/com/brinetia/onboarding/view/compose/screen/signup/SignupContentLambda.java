/*
 * Captures the arguments of a SignupScreenKt.signupContent call so the call can be made again with
 * a new Composer. Invoking it passes the stored state, item list and four callbacks back
 * unchanged. It also passes the stored changed flags with the lowest bit set. The integer second
 * argument is unboxed and not used.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SignupUiState;

final class SignupContentLambda extends Lambda implements Function2 {

    public final SignupUiState state;
    public final List items;
    public final Function0 onSubmit;
    public final Function0 onBack;
    public final Function0 onSkip;
    public final Function0 onRetry;
    /**
     * Combined with 1 only at call time; for example, a stored 4 reaches signupContent as 5, and
     * an odd value passes unchanged.
     */
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignupScreenKt.signupContent(this.state, this.items, this.onSubmit, this.onBack, this.onSkip, this.onRetry, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public SignupContentLambda(SignupUiState state, List items, Function0 onSubmit, Function0 onBack, Function0 onSkip, Function0 onRetry, int changed) {
        super(2);
        this.state = state;
        this.items = items;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onRetry = onRetry;
        this.changed = changed;
    }
}

/*
 * Holds a Modifier and changed flags. Invoking it with a Composer calls SignUpScreen.Header with
 * that modifier and the flags with their lowest bit set, so 2 becomes 3. The integer second
 * argument is ignored.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignUpErrorWrapper extends Lambda implements Function2 {

    public final Modifier state;
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignUpScreen.Header(this.state, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public SignUpErrorWrapper(Modifier state, int changed) {
        super(2);
        this.state = state;
        this.changed = changed;
    }
}

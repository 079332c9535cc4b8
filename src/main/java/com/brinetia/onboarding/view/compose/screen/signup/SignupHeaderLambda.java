/*
 * Holds a Modifier and two flag values for SignupScreenKt.signupHeader. Invoking it with a
 * Composer calls signupHeader with them, setting the lowest bit of changed and leaving
 * defaultFlags as stored. For example, 0 and 1 arrive as 1 and 1.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignupHeaderLambda extends Lambda implements Function2 {

    public final Modifier state;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignupScreenKt.signupHeader(this.state, composer, changed | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public SignupHeaderLambda(Modifier state, int changed, int defaultFlags) {
        super(2);
        this.state = state;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}

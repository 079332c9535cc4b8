/*
 * Holds a Modifier, text and two flag values for SignUpScreen.VideoBackground. Invoking it with a
 * Composer calls VideoBackground with them, passing changed with its lowest bit set and
 * defaultFlags unchanged. For example, 0 and 2 arrive as 1 and 2.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignUpTextWrapper extends Lambda implements Function2 {

    public final Modifier state;
    public final String text;
    public final int changed;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignUpScreen.VideoBackground(this.state, this.text, composer, changed | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }

    public SignUpTextWrapper(Modifier state, String text, int changed, int defaultFlags) {
        super(2);
        this.state = state;
        this.text = text;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Stores a Modifier and two flag ints so SignupScreenKt.SignupHeader can be called again from a
 * Composer alone; invoke passes changed with its low bit set, for example 2 becomes 3, and
 * changedDefault as stored.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignupLogoContent extends Lambda implements Function2 {
    /**
     * Forwarded as SignupHeader's first argument without any check.
     */
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    public SignupLogoContent(Modifier modifier, int changed, int changedDefault) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        SignupScreenKt.SignupHeader(this.modifier, ((Composer) composerArg), this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}

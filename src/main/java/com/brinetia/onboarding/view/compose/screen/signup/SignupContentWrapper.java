/*
 * Captures a state object, an item list, four callbacks and a flag value so that
 * SignupBodyKt.SignupContent can be called again with just a Composer. invoke forwards every
 * captured value in field order, adds the Composer before the flags, and ORs 1 into changed, so
 * its low bit is always set when it reaches SignupContent.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.wtg;

final class SignupContentWrapper extends Lambda implements Function2 {
    public final wtg state;
    public final List items;
    /**
     * onClick, onBack, onLogin and onSkip reach SignupContent in this order, so swapping two of
     * them at construction swaps their roles there.
     */
    public final Function0 onClick;
    public final Function0 onBack;
    public final Function0 onLogin;
    public final Function0 onSkip;
    public final int changed;

    public SignupContentWrapper(wtg state, List items, Function0 onClick, Function0 onBack, Function0 onLogin, Function0 onSkip, int changed) {
        super(2);
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onLogin = onLogin;
        this.onSkip = onSkip;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        SignupBodyKt.SignupContent(this.state, this.items, this.onClick, this.onBack, this.onLogin, this.onSkip, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the arguments of SignupScreenKt.SignupScreen (state, item list, four callbacks and a flag
 * value) so the screen can be rendered again from a Composer alone; invoke forwards them and sets
 * the lowest bit of changed, turning 0 into 1.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.wtg;

final class SignupFooterContent extends Lambda implements Function2 {
    public final wtg state;
    public final List items;
    public final Function0 onClick;
    public final int changed;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function0 onSkip;

    /**
     * The constructor takes changed last although the field sits between onClick and onBack;
     * callers must follow the parameter order, not the field order.
     */
    public SignupFooterContent(wtg state, List items, Function0 onClick, Function0 onBack, Function0 onNext, Function0 onSkip, int changed) {
        super(2);
        this.state = state;
        this.items = items;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSkip = onSkip;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        SignupScreenKt.SignupScreen(this.state, this.items, this.onClick, this.onBack, this.onNext, this.onSkip, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}

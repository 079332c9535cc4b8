package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.wtg;
import unnamed.xs2;

/**
 * Holds every argument of SignupScreen so that it can be called again later with only a composer.
 */
@d6b
final class SignupFooterContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final wtg state;
    public final List items;
    public final k27 onClick;
    public final int changed;
    public final k27 onBack;
    public final k27 onNext;
    public final k27 onSkip;

    /**
     * The fields are declared in a different order from these parameters. The call below follows
     * the parameter order.
     */
    public SignupFooterContent(wtg state, List items, k27 onClick, k27 onBack, k27 onNext, k27 onSkip, int changed) {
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
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set.
        SignupScreenKt.SignupScreen(this.state, this.items, this.onClick, this.onBack, this.onNext, this.onSkip, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}

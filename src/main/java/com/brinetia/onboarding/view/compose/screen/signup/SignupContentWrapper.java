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
 * Holds every argument of SignupContent so that it can be called again later with only a composer.
 */
@d6b
final class SignupContentWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final wtg state;
    public final List items;
    public final k27 onClick;
    public final k27 onBack;
    public final k27 onLogin;
    public final k27 onSkip;
    public final int changed;

    public SignupContentWrapper(wtg state, List items, k27 onClick, k27 onBack, k27 onLogin, k27 onSkip, int changed) {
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
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The incoming int is read and ignored. The stored changed value, with bit 0 set, is
        // passed instead.
        SignupBodyKt.SignupContent(this.state, this.items, this.onClick, this.onBack, this.onLogin, this.onSkip, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}

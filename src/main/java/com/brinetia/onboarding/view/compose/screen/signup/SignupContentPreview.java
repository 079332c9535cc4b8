package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the modifier and flags so that SignupLogo can be called again with only a composer.
 */
@d6b
final class SignupContentPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final rhb modifier;
    public final int changed;
    public final int changedDefault;

    public SignupContentPreview(rhb modifier, int changed, int changedDefault) {
        super(2);
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set, and changedDefault passes through unchanged.
        SignupBodyKt.SignupLogo(this.modifier, ((xs2) composerArg), this.changed | 1, this.changedDefault);
        return sfj.a;
    }
}

package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

@d6b
final class SignupButtonContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final k27 onClick;
    public final int changed;

    /**
     * The parameter order puts changed before onClick, the reverse of the field order.
     */
    public SignupButtonContent(int changed, k27 onClick) {
        super(2);
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // LoginLinkRow receives the stored changed value with bit 0 set.
        SignupRegistrationButtons.LoginLinkRow(this.onClick, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}

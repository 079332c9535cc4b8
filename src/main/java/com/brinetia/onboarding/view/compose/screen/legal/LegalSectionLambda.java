package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for TermsBulletList; note that the constructor takes style before changed.
 */
@d6b
final class LegalSectionLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final UserConsentActions callbacks;
    public final int changed;
    public final int style;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // The low bit set on changed makes the list recompose even if its inputs look unchanged.
        LegalScreenKt3.TermsBulletList(this.callbacks, this.style, composition, this.changed | 1);
        return sfj.a;
    }

    public LegalSectionLambda(UserConsentActions callbacks, int style, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.style = style;
        this.changed = changed;
    }
}

package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for the parameterless ExpandedTermsList.
 */
@d6b
final class LegalPlaceholderLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Only the forced change bit is passed, since the list has no other inputs.
        LegalScreenKt.ExpandedTermsList(composition, this.changed | 1);
        return sfj.a;
    }

    public LegalPlaceholderLambda(int changed) {
        super(2);
        this.changed = changed;
    }
}

package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for TermsText; the constructor takes changed first, unlike the field order.
 */
@d6b
final class LegalButtonsLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final k27<sfj> onTerms;
    public final k27<sfj> onPrivacy;
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 forces the text to recompose on restart.
        LegalScreenKt2.TermsText(this.onTerms, this.onPrivacy, composition, this.changed | 1);
        return sfj.a;
    }

    public LegalButtonsLambda(int changed, k27<sfj> onTerms, k27<sfj> onPrivacy) {
        super(2);
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
        this.changed = changed;
    }
}

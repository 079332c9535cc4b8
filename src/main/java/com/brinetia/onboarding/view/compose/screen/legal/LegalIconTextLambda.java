package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for TermsSection; iconRes may be null.
 */
@d6b
final class LegalIconTextLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int textRes;
    public final Integer iconRes;
    public final int changed;
    public final int defaultMask;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Here the third field goes as a plain argument and the last one gets the low bit, the
        // reverse of the sibling lambdas.
        LegalScreenKt.TermsSection(this.textRes, this.iconRes, this.changed, composition, this.defaultMask | 1);
        return sfj.a;
    }

    public LegalIconTextLambda(int textRes, Integer iconRes, int changed, int defaultMask) {
        super(2);
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}

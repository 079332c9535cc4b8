package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.m27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that re-invokes AgeConsentRow with the title resource, current checked value and
 * change callback.
 */
@d6b
final class LegalSwitchLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int titleRes;
    public final boolean checked;
    public final m27<? super Boolean, sfj> onCheckedChange;
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // ORing in 1 forces recomposition of the row when this restart scope is replayed.
        LegalScreenKt.AgeConsentRow(this.titleRes, this.checked, this.onCheckedChange, composition, this.changed | 1);
        return sfj.a;
    }

    public LegalSwitchLambda(int titleRes, boolean checked, m27<? super Boolean, sfj> onCheckedChange, int changed) {
        super(2);
        this.titleRes = titleRes;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }
}

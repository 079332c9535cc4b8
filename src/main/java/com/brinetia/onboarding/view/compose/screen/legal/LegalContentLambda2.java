package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.m27;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for AgreeAllSection that keeps both the changed mask and the default-argument
 * mask.
 */
@d6b
final class LegalContentLambda2 extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final boolean enabled;
    public final m27<? super Boolean, sfj> onCheckedChange;
    public final UserConsentActions callbacks;
    public final int titleRes;
    public final rhb modifier;
    public final int changed;
    public final int defaultMask;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Only changed gets bit 0; defaultMask goes through as is, so omitted defaults stay
        // omitted on restart.
        LegalScreenKt3.AgreeAllSection(this.enabled, this.onCheckedChange, this.callbacks, this.titleRes, this.modifier, composition, this.changed | 1, this.defaultMask);
        return sfj.a;
    }

    public LegalContentLambda2(boolean enabled, m27<? super Boolean, sfj> onCheckedChange, UserConsentActions callbacks, int titleRes, rhb modifier, int changed, int defaultMask) {
        super(2);
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
        this.callbacks = callbacks;
        this.titleRes = titleRes;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}

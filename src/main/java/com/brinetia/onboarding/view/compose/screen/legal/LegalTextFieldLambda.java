package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.s3;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda for ExpandedTermsContent that carries the scroll state so scroll position
 * survives restarts.
 */
@d6b
final class LegalTextFieldLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final UserConsentActions callbacks;
    public final s3 scrollState;
    public final boolean enabled;
    public final String label;
    public final rhb modifier;
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // The changed mask gets bit 0 so the content recomposes even when its captured arguments
        // compare equal.
        LegalScreenKt.ExpandedTermsContent(this.callbacks, this.scrollState, this.enabled, this.label, this.modifier, composition, this.changed | 1);
        return sfj.a;
    }

    public LegalTextFieldLambda(UserConsentActions callbacks, s3 scrollState, boolean enabled, String label, rhb modifier, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }
}

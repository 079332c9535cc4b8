package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that re-invokes TermsBulletItem with the captured arguments when this scope
 * recomposes on its own.
 */
@d6b
final class LegalTextLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final androidx.compose.ui.text.c text;
    public final k27<sfj> onAction;
    public final androidx.compose.ui.text.c subtitle;
    public final int changed;
    public final int defaultMask;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 of the changed mask forces the callee to run instead of skipping;
        // defaultMask is passed through unchanged.
        LegalScreenKt3.TermsBulletItem(this.text, this.onAction, this.subtitle, composition, this.changed | 1, this.defaultMask);
        return sfj.a;
    }

    public LegalTextLambda(androidx.compose.ui.text.c text, k27<sfj> onAction, androidx.compose.ui.text.c subtitle, int changed, int defaultMask) {
        super(2);
        this.text = text;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}

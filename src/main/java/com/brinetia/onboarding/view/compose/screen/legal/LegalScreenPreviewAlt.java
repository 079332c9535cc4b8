package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Preview variant that themes the empty consent content instead.
 */
@d6b
final class LegalScreenPreviewAlt extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.changed | 1;
        // Uses its own group key, distinct from the other preview, so the two never share slot
        // data.
        androidx.compose.runtime.f $composer = composition.k(-1471609751);
        if ($changed == 0 && $composer.A()) {
            $composer.p();
        } else {
            c37 compositionLocal = androidx.compose.runtime.p0.a_5;
            // Mask 1 asks AppTheme to use its default for one parameter, unlike the other preview.
            AppStyleComponents.AppTheme(false, LegalContentLambdas.consentEmptyContent, $composer, 48, 1);
        }
        dte endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            // Re-registers itself with the same changed value so later restarts keep the forced
            // bit.
            endRestartGroup.a_4 = new LegalScreenPreviewAlt($changed);
        }
        return sfj.a;
    }

    public LegalScreenPreviewAlt(int changed) {
        super(2);
        this.changed = changed;
    }
}

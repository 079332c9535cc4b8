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
 * Preview body that wraps the consent content in the light app theme.
 */
@d6b
final class LegalScreenPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.changed | 1;
        // The key given to the restart group must stay constant so the runtime can match this
        // group across recompositions.
        androidx.compose.runtime.f $composer = composition.k(-1487855736);
        // Skips the body only when no change bits are set and the composer allows skipping.
        if ($changed == 0 && $composer.A()) {
            $composer.p();
        } else {
            c37 compositionLocal = androidx.compose.runtime.p0.a_5;
            // The 54 and 0 values are fixed change and default masks passed to AppTheme.
            AppStyleComponents.AppTheme(false, LegalContentLambdas.consentContent, $composer, 54, 0);
        }
        dte endRestartGroup = $composer.W();
        if (endRestartGroup != null) {
            // Registers a fresh instance so the runtime can restart this preview on its own.
            endRestartGroup.a_4 = new LegalScreenPreview($changed);
        }
        return sfj.a;
    }

    public LegalScreenPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}

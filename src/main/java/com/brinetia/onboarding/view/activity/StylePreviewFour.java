package com.brinetia.onboarding.view.activity;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.sfj;
import unnamed.xs2;
import com.brinetia.ui.style.AppStyleComponents;

/**
 * Self-restarting preview body that shows socialLoginComposable inside ThemeSurface.
 */
@d6b
final class StylePreviewFour extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int $$changed;

    public StylePreviewFour(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.a37
    public final Object Q0(Object composerObj, Object changedObj) {
        xs2 composer = (xs2) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is set so the body runs on restart rather than skipping.
        int i = this.$$changed | 1;
        // The group key identifies this restartable body to the composer and must stay unique.
        androidx.compose.runtime.f restartComposer = composer.k(1704583755);
        if (i != 0 || !restartComposer.A()) {
            c37 marker = androidx.compose.runtime.p0.a_5;
            AppStyleComponents.ThemeSurface(false, OnboardingComposables.socialLoginComposable, restartComposer, 48, 1);
        } else {
            restartComposer.p();
        }
        dte scope = restartComposer.W();
        // When the composer returns a restart scope, a fresh instance with the same flags is
        // stored there so the next recomposition re-enters here.
        if (scope != null) {
            scope.a_4 = new StylePreviewFour(i);
        }
        return sfj.a;
    }
}

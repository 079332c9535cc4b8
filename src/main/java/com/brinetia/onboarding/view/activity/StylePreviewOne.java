/*
 * Composable preview lambda that opens a restart group keyed 1018189301 and draws
 * AppStyleComponents.ThemeSurface with false and OnboardingComposables.socialLoginAltComposable.
 * It passes 54 and 0 where the other preview lambdas pass 48 and 1.
 */
package com.brinetia.onboarding.view.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import com.brinetia.ui.style.AppStyleComponents;

final class StylePreviewOne extends Lambda implements Function2 {
    public final int $$changed;

    public StylePreviewOne(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.a37
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1018189301);
        if (i != 0 || !restartComposer.A()) {
            Function3 marker = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.ThemeSurface(false, OnboardingComposables.socialLoginAltComposable, restartComposer, 54, 0);
        } else {
            restartComposer.p();
        }
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // The new instance is built from i, which already has the lowest bit set, so ORing 1
            // again on a later run gives the same number; for example, 4 becomes 5 and stays 5.
            scope.a_4 = new StylePreviewOne(i);
        }
        return Unit.INSTANCE;
    }
}

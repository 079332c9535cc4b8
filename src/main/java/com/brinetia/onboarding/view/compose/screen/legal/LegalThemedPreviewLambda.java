/*
 * Compose callback that enters a restart group under a fixed key, calls AppStyleComponents.a with
 * false, LegalDialogLambdas.dialogEnabledContent, the restart composer and two fixed ints, and
 * then registers a fresh instance of itself in a_4 of the W() result whenever that result is
 * non-null.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalThemedPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public LegalThemedPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // The OR with 1 makes the value odd, so changed == 0 is never true and the branch that
        // calls AppStyleComponents.a always runs.
        final int changed = this.$$changed | 1;
        final androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-475165784);
        if (changed == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            ProvidedValue compositionValue = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.a(false, LegalDialogLambdas.dialogEnabledContent, restartComposer, 48, 1);
        }
        ScopeUpdateScope scopeUpdate = restartComposer.W();
        // The instance stored here carries changed, which already has bit 0 set, so repeated runs
        // keep the same number: 4 becomes 5, and 5 | 1 is still 5.
        if (scopeUpdate != null) {
            scopeUpdate.a_4 = new LegalThemedPreviewLambda(changed);
        }
        return Unit.INSTANCE;
    }
}

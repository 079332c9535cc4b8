/*
 * Compose callback that starts a restart group with its own fixed key, calls AppStyleComponents.a
 * with false, LegalScreenLambdas.screenContent, the restart composer and two fixed ints, and then
 * stores a new copy of itself in a_4 of the value W() returns, when that value is non-null.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalTertiaryPreviewLambda extends Lambda implements Function2 {
    public final int $$changed;

    public LegalTertiaryPreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // Because bit 0 is always set, changed is never 0, so the check on the next line is false
        // and AppStyleComponents.a is called every time.
        final int changed = this.$$changed | 1;
        final androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(899287551);
        if (changed == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            ProvidedValue compositionValue = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.a(false, LegalScreenLambdas.screenContent, restartComposer, 48, 1);
        }
        ScopeUpdateScope scopeUpdate = restartComposer.W();
        // The copy keeps the ORed flags; since x | 1 | 1 equals x | 1, a stored 2 becomes 3 here
        // and stays 3 on every later run.
        if (scopeUpdate != null) {
            scopeUpdate.a_4 = new LegalTertiaryPreviewLambda(changed);
        }
        return Unit.INSTANCE;
    }
}

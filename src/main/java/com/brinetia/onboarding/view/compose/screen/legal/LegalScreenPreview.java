/*
 * Composes LegalContentLambdas.consentContent inside AppStyleComponents.AppTheme within its own
 * restart group. It then registers a fresh copy of itself so the runtime can run it again.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class LegalScreenPreview extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.changed | 1;
        androidx.compose.runtime.Composer $composer = composition.startRestartGroup(-1487855736);
        // Because $changed always has bit 0 set, it is never 0, so this skip branch is not taken
        // and the themed content is composed on each run.
        if ($changed == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            Function3 compositionLocal = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.AppTheme(false, LegalContentLambdas.consentContent, $composer, 54, 0);
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A new instance carrying the same $changed is registered only when endRestartGroup
        // returns a scope, so a later recomposition re-runs this block.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LegalScreenPreview($changed));
        }
        return Unit.INSTANCE;
    }

    public LegalScreenPreview(int changed) {
        super(2);
        this.changed = changed;
    }
}

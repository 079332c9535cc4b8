/*
 * Composable restart body that draws the welcome content through AppStyleComponents.Show inside
 * its own restart group. When the group ends, it installs a fresh copy of itself with the same
 * flags as the scope's block. A later recomposition of that scope then reruns only this body
 * rather than the whole caller.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

final class WelcomeScreenContentLambda extends Lambda implements Function2 {
    /**
     * Change flags from the caller; invoke sets the lowest bit before using them.
     */
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Function3 composables;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = changed | 1;
        ComposerImpl restartComposer = (ComposerImpl) composer.startRestartGroup(-626464636);
        // When nothing changed and the composer is skipping, the earlier output is kept and Show
        // is not called.
        if (changedFlags == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            composables = ComposerKt.a_5;
            AppStyleComponents.Show(false, WelcomeScreenComposables.content, restartComposer, 48, 1);
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Runs this body again when the scope is recomposed
            scope.block = new WelcomeScreenContentLambda(changedFlags);
        }
        return Unit.INSTANCE;
    }

    public WelcomeScreenContentLambda(int changed) {
        super(2);
        this.changed = changed;
    }
}

/*
 * Restart lambda for a preview. It opens a restart group on the given Composer and draws
 * DebugComposableLambdas.preview inside ThemeKt.Styled. It then gives the group's ScopeUpdateScope
 * a new instance that carries the same flags, so a later recomposition of that scope calls back
 * into this class. The int argument is unboxed but not used.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.ThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class DebugPreviewComposable extends Lambda implements Function2 {
    public final int $$changed;

    public DebugPreviewComposable(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit is set before use, so 0 becomes 1, 4 becomes 5, and 7 stays 7.
        int i2 = this.$$changed | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(2115841399);
        if (i2 == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 function3 = ComposerKt.a_5;
            ThemeKt.Styled(false, DebugComposableLambdas.preview, restartComposer, 54, 0);
        }
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // re-run this preview on recomposition
            scope.a_4 = new DebugPreviewComposable(i2);
        }
        return Unit.INSTANCE;
    }
}

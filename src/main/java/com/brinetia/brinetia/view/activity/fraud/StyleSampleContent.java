/*
 * Renders AppStyleComponents.Render with true and FraudLambdas.errorContent inside restart group
 * -1323747213. It then registers a copy of itself, carrying the same mask, as the block of the
 * returned scope, so a later rerun repeats the render.
 */
package com.brinetia.brinetia.view.activity.fraud;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class StyleSampleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changedFlags;

    public StyleSampleContent(int changedFlags) {
        this.changedFlags = changedFlags;
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The low bit is always set here, e.g. 0 becomes 1, and this same value is stored in the
        // copy.
        int i = this.changedFlags | 1;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1323747213);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            Function3 composerHook = androidx.compose.runtime.ComposerKt.a_5;
            AppStyleComponents.Render(true, FraudLambdas.errorContent, restartComposer, 54, 0);
        }
        ScopeUpdateScope scope = restartComposer.W();
        if (scope != null) {
            // With a null scope no rerun block is installed.
            scope.block = new StyleSampleContent(i);
        }
        return Unit.INSTANCE;
    }
}

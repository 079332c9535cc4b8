/*
 * Preview composable that shows ButtonComposables.buttonContent inside AppTheme within a restart
 * group. It registers a copy with the same change word so recomposition can run it again.
 */
package com.brinetia.ui.view.button;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;

final class ThemedButtonPreview extends Lambda implements Function2 {
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // i already has bit 0 set, so the copy stored through updateScope keeps the same word on
        // every replay.
        int i = changed | 1;
        Composer restartComposer = composer.startRestartGroup(67382709);
        if (i == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            com.brinetia.ui.style.AppThemeKt.AppTheme(false, ButtonComposables.buttonContent, restartComposer, 48, 1);
        }
        ScopeUpdateScope invalidator = restartComposer.endRestartGroup();
        if (invalidator != null) {
            invalidator.updateScope(new ThemedButtonPreview(i));
        }
        return Unit.INSTANCE;
    }

    public ThemedButtonPreview(int i) {
        super(2);
        changed = i;
    }
}

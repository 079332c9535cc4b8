package com.brinetia.ui.view.button;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.RecomposeScopeImpl;

/**
 * Preview wrapper that shows ButtonPreviews.previewContent on a disabled Surface; it always runs
 * because bit 1 is set.
 */
@Metadata
final class StyledButtonPreviewC extends Lambda<unnamed.Unit> implements Function2<Composer, Integer, unnamed.Unit> {

    public final int colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int i = colors | 1;
        androidx.compose.runtime.f restartGroup = composer.startRestartGroup(-484755679);
        if (i != 0 || !restartGroup.A()) {
            Function3 groupOperation = androidx.compose.runtime.p0.a_5;
            AppStyleComponents.Surface(false, ButtonPreviews.previewContent, restartGroup, 48, 1);
        } else {
            restartGroup.p();
        }
        RecomposeScopeImpl scope = restartGroup.W();
        if (scope != null) {
            // Restart block that rebuilds this preview with the updated flags.
            scope.block = new StyledButtonPreviewC(i);
        }
        return unnamed.Unit.INSTANCE;
    }

    public StyledButtonPreviewC(int i) {
        super(2);
        this.colors = i;
    }
}

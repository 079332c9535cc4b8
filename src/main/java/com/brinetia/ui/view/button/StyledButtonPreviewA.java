package com.brinetia.ui.view.button;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.RecomposeScopeImpl;

/**
 * Preview wrapper that draws the small decline surface inside AppStyleComponents.Surface and
 * re-registers itself so it can restart.
 */
@Metadata
final class StyledButtonPreviewA extends Lambda<unnamed.Unit> implements Function2<Composer, Integer, unnamed.Unit> {

    public final int colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 1 forces the restart flag, so i is never zero and the body always runs
        // rather than skipping.
        int i = colors | 1;
        androidx.compose.runtime.f restartGroup = composer.startRestartGroup(403530138);
        if (i != 0 || !restartGroup.A()) {
            Function3 groupOperation = androidx.compose.runtime.p0.a_5;
            AppStyleComponents.Surface(false, ButtonPreviewContents.declineSurfaceSmallPreview, restartGroup, 48, 1);
        } else {
            restartGroup.p();
        }
        RecomposeScopeImpl scope = restartGroup.W();
        if (scope != null) {
            // The restart block captures the updated flags so recomposition calls this same lambda
            // again.
            scope.block = new StyledButtonPreviewA(i);
        }
        return unnamed.Unit.INSTANCE;
    }

    public StyledButtonPreviewA(int i) {
        super(2);
        this.colors = i;
    }
}

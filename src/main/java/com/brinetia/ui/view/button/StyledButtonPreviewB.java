package com.brinetia.ui.view.button;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.RecomposeScopeImpl;

/**
 * Preview wrapper that draws the small accept surface; because bit 1 is set in i, the body always
 * runs.
 */
@Metadata
final class StyledButtonPreviewB extends Lambda<unnamed.Unit> implements Function2<Composer, Integer, unnamed.Unit> {

    public final int colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int i = colors | 1;
        androidx.compose.runtime.f restartGroup = composer.startRestartGroup(986951510);
        if (i != 0 || !restartGroup.A()) {
            Function3 groupOperation = androidx.compose.runtime.p0.a_5;
            AppStyleComponents.Surface(false, ButtonPreviewContents.acceptSurfaceSmallPreview, restartGroup, 48, 1);
        } else {
            restartGroup.p();
        }
        RecomposeScopeImpl scope = restartGroup.W();
        if (scope != null) {
            // Keep the restart block pointing at a fresh instance that holds the updated flags.
            scope.block = new StyledButtonPreviewB(i);
        }
        return unnamed.Unit.INSTANCE;
    }

    public StyledButtonPreviewB(int i) {
        super(2);
        this.colors = i;
    }
}

/*
 * Shows ButtonPreviews.previewContent inside AppStyleComponents.Surface, with false as the first
 * argument. The work sits inside a restart group of its own.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;

final class StyledButtonPreviewC extends Lambda implements Function2 {

    public final int colors;

    @Override
    public final Object invoke(Object composerArg, Object changedArg)  {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int i = colors | 1;
        Composer restartGroup = composer.startRestartGroup(-484755679);
        // i is colors with its lowest bit set. It is also stored in the replacement scope below,
        // so a restart repeats the same flag.
        if (i != 0 || !restartGroup.getSkipping()) {
            AppStyleComponents.Surface(false, ButtonPreviews.previewContent, restartGroup, 48, 1);
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise a new instance holding i is
        // registered so this block can be run again alone.
        if (scope != null) {
            scope.updateScope(new StyledButtonPreviewC(i));
        }
        return kotlin.Unit.INSTANCE;
    }

    public StyledButtonPreviewC(int i) {
        super(2);
        this.colors = i;
    }
}

/*
 * A composable body that calls AppStyleComponents.ThemeSurface with false and
 * ProgressColors.filledColor as its second argument. It opens and closes a restart group around
 * the call, then registers a new StylePreview with the returned scope. ProgressStylePreview has
 * the same structure.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.style.AppStyleComponents;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.TriFunction;
import kotlin.Unit;

final class StylePreview extends Lambda implements Function2 {

    public final int $$changed;

    public StylePreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Or-ing in 1 keeps update nonzero, so the skip branch is never taken.
        int update = this.$$changed | 1;
        Composer composer2 = composer.startRestartGroup(-1618640134);
        if (update == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            TriFunction compositionMarker = ComposerKt.a_5;
            // The flag words 48 and 1 match those passed by ProgressStylePreview.
            AppStyleComponents.ThemeSurface(false, ProgressColors.filledColor, composer2, 48, 1);
        }
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StylePreview(update));
        }
        return Unit.INSTANCE;
    }
}

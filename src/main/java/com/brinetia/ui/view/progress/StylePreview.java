package com.brinetia.ui.view.progress;

import androidx.compose.runtime.p0;

import com.brinetia.ui.style.AppStyleComponents;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview that wraps ProgressColors.filledColor in ThemeSurface and re-registers a new copy of
 * itself as the restart block.
 */
@ComposeMarker
final class StylePreview extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {

    public final int $$changed;

    public StylePreview(int i) {
        super(2);
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int update = this.$$changed | 1;
        androidx.compose.runtime.f composer2 = composer.startRestartGroup(-1618640134);
        if (update == 0 && composer2.A()) {
            composer2.p();
        } else {
            TriFunction compositionMarker = p0.a_5;
            // 48 marks the content as static. Default mask 1 flags the first argument, so the
            // false passed here gives way to ThemeSurface's default.
            AppStyleComponents.ThemeSurface(false, ProgressColors.filledColor, composer2, 48, 1);
        }
        ScopeInvalidator scope = composer2.W();
        if (scope != null) {
            scope.block = new StylePreview(update);
        }
        return Unit.INSTANCE;
    }
}

package com.brinetia.ui.view.button;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview that renders ButtonComposables.buttonContent inside AppTheme and reinstalls itself for
 * restarts.
 */
@ComposeMarker
final class ThemedButtonPreview extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int i = changed | 1;
        androidx.compose.runtime.f restartComposer = composer.k(67382709);
        if (i == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            TriFunction defaultContent = androidx.compose.runtime.p0.a_5;
            // 48 marks the content slot static. Default mask 1 makes the first argument take its
            // default instead of false.
            com.brinetia.ui.style.AppThemeKt.AppTheme(false, ButtonComposables.buttonContent, restartComposer, 48, 1);
        }
        ScopeInvalidator invalidator = restartComposer.W();
        if (invalidator != null) {
            invalidator.block = new ThemedButtonPreview(i);
        }
        return Unit.a;
    }

    public ThemedButtonPreview(int i) {
        super(2);
        changed = i;
    }
}

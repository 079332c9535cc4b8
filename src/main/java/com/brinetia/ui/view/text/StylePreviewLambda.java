package com.brinetia.ui.view.text;

import androidx.compose.runtime.p0;

import com.brinetia.ui.style.ThemeKt;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.FunctionBase;
import unnamed.Function2;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Restartable block that shows TextSingletons.previewContent inside AppTheme. It captures only its
 * own change flags.
 */
@ComposeMarker
final class StylePreviewLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Bit 1 is set before the flags are used here or captured for the restart below.
        int flags = this.$$changed | 1;
        androidx.compose.runtime.f restartComposer = composer.k(-907667672);
        if (flags == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            TriFunction runtimeFunction = p0.a_5;
            ThemeKt.AppTheme(false, TextSingletons.previewContent, restartComposer, 48, 1);
        }
        // A null scope means nothing can restart this block, so no restart lambda is registered.
        ScopeInvalidator scope = restartComposer.W();
        if (scope != null) {
            // Re-run with the same flags when the scope restarts
            scope.block = new StylePreviewLambda(flags);
        }
    }

    public StylePreviewLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }
}

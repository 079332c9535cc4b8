package com.brinetia.ui.view.header;

import androidx.compose.runtime.f;
import androidx.compose.runtime.p0;

import unnamed.ComposeMarker;
import unnamed.Composer;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview body for HeaderBar. It registers a new copy of itself as the restart block, so later
 * recompositions come back through this method.
 */
@ComposeMarker
final class ScreenTitlePreview extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {

    public final int changedFlags;

    public ScreenTitlePreview(int i) {
        super(2);
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int update = this.changedFlags | 1;
        f composer2 = composer.startRestartGroup(96940751);
        if (update == 0 && composer2.A()) {
            composer2.p();
        } else {
            TriFunction compositionMarker = p0.a_5;
            // Mask 48 marks the second argument, the shared no-op callback, as static.
            ScreenHeader.HeaderBar(new androidx.compose.ui.text.c("Screen title", null, 6), EmptyContentLambda.INSTANCE, composer2, 48);
        }
        ScopeInvalidator scope = composer2.W();
        // With no scope there is nothing to register. Otherwise the next recomposition starts from
        // a new instance that holds update.
        if (scope != null) {
            scope.block = new ScreenTitlePreview(update);
        }
        return Unit.INSTANCE;
    }
}

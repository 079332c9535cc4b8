package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview that wraps the OK-only dialog preview in ThemeSurface.
 */
@ComposeMarker
final class StylePreviewDefault extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // Because of the OR, n is never 0, so the skip branch never runs and the body always
        // composes.
        final int n = this.changedBits | 0x1;
        final androidx.compose.runtime.f restartComposer = composer.startRestartGroup(-327462099);
        if (n == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            final TriFunction composableMarker = androidx.compose.runtime.p0.a_5;
            com.brinetia.ui.style.AppStyleComponents.ThemeSurface(false, DialogPreviews.previewOkOnly, restartComposer, 48, 1);
        }
        // A returned scope gets a fresh instance holding n, so a later rerun repeats this body
        // with the same flags.
        final ScopeInvalidator scopeInvalidator = restartComposer.W();
        if (scopeInvalidator != null) {
            scopeInvalidator.block = new StylePreviewDefault(n);
        }
        return Unit.INSTANCE;
    }

    public StylePreviewDefault(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }
}

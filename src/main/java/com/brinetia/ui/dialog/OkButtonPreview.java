package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.ScopeInvalidator;
import unnamed.TriFunction;
import unnamed.Unit;

/**
 * Preview composable that shows BasicDialog with an "Ok" label and the slot previews.
 */
@ComposeMarker
final class OkButtonPreview extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // Because of the OR, n is never 0, so the skip branch below never runs and the body always
        // composes.
        final int n = this.changedBits | 0x1;
        final androidx.compose.runtime.f restartComposer = composer.startRestartGroup(728972032);
        if (n == 0 && restartComposer.A()) {
            restartComposer.p();
        } else {
            final TriFunction composableMarker = androidx.compose.runtime.p0.a_5;
            final androidx.compose.ui.text.c okText = new androidx.compose.ui.text.c("Ok", null, 6);
            DialogLayout.BasicDialog(SlotPreviews.titleSlotPreview, okText, null, false, SlotPreviews.bodySlotPreview, restartComposer, 24582, 12);
        }
        // When a scope is returned, its block is replaced with a new instance holding n, so a
        // rerun repeats this body with the same flags.
        final ScopeInvalidator scopeInvalidator = restartComposer.W();
        if (scopeInvalidator != null) {
            scopeInvalidator.block = new OkButtonPreview(n);
        }
        return Unit.INSTANCE;
    }

    public OkButtonPreview(int changedBits) {
        super(2);
        this.changedBits = changedBits;
    }
}

package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Restart lambda that calls TextRow again with the captured text.
 */
@ComposeMarker
final class TextRowPreview extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // The incoming int is ignored. Bit 0 is always set on the forwarded flags, forcing
        // recomposition.
        DialogLayout.TextRow(this.text, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public TextRowPreview(androidx.compose.ui.text.c text, int changedBits) {
        super(2);
        this.text = text;
        this.changedBits = changedBits;
    }
}

package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Restart lambda that calls DialogButton again with the captured text and click handler.
 */
@ComposeMarker
final class ActionTextRow extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // The incoming int is ignored. Bit 0 is always set on the forwarded flags, which forces
        // DialogButton to recompose.
        DialogLayoutKt.DialogButton(this.text, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public ActionTextRow(androidx.compose.ui.text.c text, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

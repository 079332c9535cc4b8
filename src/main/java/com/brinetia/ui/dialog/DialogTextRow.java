package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Restart lambda that calls DialogTextButton again with the captured arguments.
 */
@ComposeMarker
final class DialogTextRow extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final boolean enabled;
    public final UiModifier modifier;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // The incoming int is ignored. The forwarded flags always have bit 0 set, which Compose
        // treats as a forced recomposition.
        DialogLayout.DialogTextButton(this.text, this.enabled, this.modifier, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public DialogTextRow(androidx.compose.ui.text.c text, boolean enabled, UiModifier modifier, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

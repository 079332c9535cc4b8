package com.brinetia.ui.dialog;

import unnamed.ComposeMarker;
import unnamed.ComposerApi;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Restart lambda that calls DialogLinkButton again with the captured text, the divider switch, the
 * modifier and the click handler.
 */
@ComposeMarker
final class ActionRowWithDivider extends FunctionBase<Unit> implements Function2<ComposerApi, Integer, Unit> {
    public final androidx.compose.ui.text.c text;
    public final boolean showDivider;
    public final UiModifier modifier;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final ComposerApi composer = (ComposerApi) p1;
        ((Number) p2).intValue();
        // The incoming int is ignored. Bit 0 is always set on the forwarded flags, which forces
        // the link button to recompose.
        DialogLayoutKt.DialogLinkButton(this.text, this.showDivider, this.modifier, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public ActionRowWithDivider(androidx.compose.ui.text.c text, boolean showDivider, UiModifier modifier, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.showDivider = showDivider;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

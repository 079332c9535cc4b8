/*
 * Wraps one call to DialogLayoutKt.DialogLinkButton as a function of a Composer and an int.
 * Invoking it runs the button again with the text, divider flag, modifier, click handler and
 * change mask it captured.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ActionRowWithDivider extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final boolean showDivider;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming int is thrown away and the stored mask is used instead, with bit 0 set, so
        // a stored mask of 0x4 reaches the button as 0x5.
        DialogLayoutKt.DialogLinkButton(this.text, this.showDivider, this.modifier, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public ActionRowWithDivider(androidx.compose.ui.text.AnnotatedString text, boolean showDivider, Modifier modifier, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.showDivider = showDivider;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

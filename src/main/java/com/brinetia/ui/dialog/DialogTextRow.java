/*
 * Makes one DialogLayout.DialogTextButton call again whenever it is invoked with a Composer. It
 * uses the captured text, enabled flag, modifier, click handler and change mask.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class DialogTextRow extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming int is dropped and bit 0 of the stored mask is set, so a stored 0x6 is
        // passed as 0x7. The other fields go through as captured.
        DialogLayout.DialogTextButton(this.text, this.enabled, this.modifier, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public DialogTextRow(androidx.compose.ui.text.AnnotatedString text, boolean enabled, Modifier modifier, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

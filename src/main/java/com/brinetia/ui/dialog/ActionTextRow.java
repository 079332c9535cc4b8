/*
 * Holds the text, click handler and change mask for one DialogLayoutKt.DialogButton call, and
 * makes that call again each time it is invoked with a Composer.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ActionTextRow extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final Function0 onClick;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The int it receives is ignored. The stored mask is passed on with bit 0 set, so a mask
        // of 0 arrives as 1.
        DialogLayoutKt.DialogButton(this.text, this.onClick, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public ActionTextRow(androidx.compose.ui.text.AnnotatedString text, Function0 onClick, int changedBits) {
        super(2);
        this.text = text;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }
}

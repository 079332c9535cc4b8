/*
 * Calls DialogLayout.TextRow again for a stored AnnotatedString and change mask when invoked with
 * a Composer.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TextRowPreview extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString text;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The incoming int is unused. The stored mask gains bit 0 before the call, so 0x4 arrives
        // as 0x5.
        DialogLayout.TextRow(this.text, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public TextRowPreview(androidx.compose.ui.text.AnnotatedString text, int changedBits) {
        super(2);
        this.text = text;
        this.changedBits = changedBits;
    }
}

/*
 * Calls DialogComposables.HeaderRow again for a stored label, coil.compose.h value and change mask
 * when invoked with a Composer.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class TitleWithIcon extends Lambda implements Function2 {
    public final String label;
    public final coil.compose.h icon;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The int argument is dropped and bit 0 of the stored mask is set, so 0x10 becomes 0x11
        // before reaching HeaderRow.
        DialogComposables.HeaderRow(this.label, this.icon, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public TitleWithIcon(String label, coil.compose.h icon, int changedBits) {
        super(2);
        this.label = label;
        this.icon = icon;
        this.changedBits = changedBits;
    }
}

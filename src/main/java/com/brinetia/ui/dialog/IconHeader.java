/*
 * Calls DialogComposables.ImagePreview again for a stored coil.compose.h value and change mask
 * when invoked with a Composer.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IconHeader extends Lambda implements Function2 {
    public final coil.compose.h icon;
    public final int changedBits;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The int argument is ignored. The stored mask is passed with bit 0 set, so 0x2 becomes
        // 0x3.
        DialogComposables.ImagePreview(this.icon, composer, this.changedBits | 0x1);
        return Unit.INSTANCE;
    }

    public IconHeader(coil.compose.h icon, int changedBits) {
        super(2);
        this.icon = icon;
        this.changedBits = changedBits;
    }
}

/*
 * Captures every argument of one DialogComposables.ImageDialogContent call and makes that call
 * again when invoked with a Composer. The arguments are the four strings, three callbacks, the
 * dismissible flag, two coil.compose.h values, a Shape and two change masks.
 */
package com.brinetia.ui.dialog;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

final class DialogPanel extends Lambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final boolean dismissible;
    public final coil.compose.h icon;
    public final Shape modifier;
    public final coil.compose.h image;
    /**
     * Only this first mask gets bit 0 set when the call is made again. changedBits2 is passed
     * through unchanged.
     */
    public final int changedBits;
    public final int changedBits2;

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The int argument is ignored. A stored first mask of 0x10 is passed as 0x11, while
        // changedBits2 goes through as stored, and the field named modifier is handed on as a
        // Shape.
        DialogComposables.ImageDialogContent(this.title, this.subtitle, this.primaryLabel, this.secondaryLabel, this.onPrimary, this.onSecondary, this.onTertiary, this.dismissible, this.icon, this.modifier, this.image, composer, this.changedBits | 0x1, this.changedBits2);
        return Unit.INSTANCE;
    }

    public DialogPanel(String title, String subtitle, String primaryLabel, String secondaryLabel, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, boolean dismissible,
            coil.compose.h icon, Shape modifier, coil.compose.h image, int changedBits, int changedBits2) {
        super(2);
        this.title = title;
        this.subtitle = subtitle;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.dismissible = dismissible;
        this.icon = icon;
        this.modifier = modifier;
        this.image = image;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }
}

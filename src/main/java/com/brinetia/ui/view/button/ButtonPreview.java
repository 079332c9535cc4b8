/*
 * Replays ContentButtonComposables.contentButton with the stored modifier, border stroke, button
 * colors, click action and content, using the Composer from the first argument and ignoring the
 * value of the second.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.ButtonColors;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ButtonPreview extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final BorderStroke $brush;
    /**
     * Holds a ButtonColors despite its name and is passed in the third position.
     */
    public final ButtonColors $shape;
    public final Function0 $onClick;
    public final Function3 $content;
    public final int $$changed;
    public final int $$changed1;

    public ButtonPreview(Modifier modifier, BorderStroke brush, ButtonColors shape, Function0 onClick, Function3 content, int changed, int changed1) {
        super(2);
        this.$modifier = modifier;
        this.$brush = brush;
        this.$shape = shape;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first flag word gets its lowest bit set (0x6 becomes 0x7); $$changed1 is passed
        // as stored.
        ContentButtonComposables.contentButton(this.$modifier, this.$brush, this.$shape, this.$onClick, this.$content, composer, this.$$changed | 1, this.$$changed1);
        return Unit.INSTANCE;
    }
}

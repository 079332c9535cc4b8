/*
 * Replays ButtonLayoutKt.ColumnButton with the twelve values stored at construction and two flag
 * words, using the Composer from the first argument; the second argument is unboxed and not used.
 * Several field names differ from what the fields hold: $colors is a BoxScope, $padding has type
 * c3e and $contentPadding is a TextStyle. Each is passed in its declared position.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.c3e;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

final class ButtonSpecDelegate extends Lambda implements Function2 {
    /**
     * A BoxScope, passed as ColumnButton's first argument.
     */
    public final BoxScope $colors;
    public final float $elevation;
    public final float $pressedElevation;
    public final BorderStroke $border;
    public final int $color;
    public final boolean $enabled;
    public final c3e $padding;
    public final boolean $selected;
    public final TextStyle $contentPadding;
    /**
     * A Function1, passed tenth, just before $onClick.
     */
    public final Function1 $interactionSource;
    public final Function0 $onClick;
    public final Function3 $content;
    public final int $$changed;
    public final int $$changed1;

    public ButtonSpecDelegate(BoxScope colors, float elevation, float pressedElevation, BorderStroke border, int color, boolean enabled, c3e padding, boolean selected, TextStyle contentPadding, Function1 interactionSource, Function0 onClick, Function3 content, int changed, int changed1) {
        super(2);
        this.$colors = colors;
        this.$elevation = elevation;
        this.$pressedElevation = pressedElevation;
        this.$border = border;
        this.$color = color;
        this.$enabled = enabled;
        this.$padding = padding;
        this.$selected = selected;
        this.$contentPadding = contentPadding;
        this.$interactionSource = interactionSource;
        this.$onClick = onClick;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only $$changed gets its lowest bit set on replay; $$changed1 is passed unchanged.
        ButtonLayoutKt.ColumnButton(this.$colors, this.$elevation, this.$pressedElevation, this.$border, this.$color, this.$enabled, this.$padding, this.$selected, this.$contentPadding, this.$interactionSource, this.$onClick, this.$content, composer, this.$$changed | 1, this.$$changed1);
        return Unit.INSTANCE;
    }
}

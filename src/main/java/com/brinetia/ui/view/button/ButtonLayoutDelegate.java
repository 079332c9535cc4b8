/*
 * Replays a call to ButtonKt.StyledButton with the eleven values stored at construction and three
 * flag words, using the Composer from the first argument; the second argument's value is ignored.
 * The field names do not match the types they hold: $colors is a Shape and $shape is a
 * ButtonColors. They are passed in that order, so StyledButton's third argument gets the Shape and
 * its fourth the ButtonColors.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import androidx.compose.material.ButtonColors;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.BorderStroke;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

final class ButtonLayoutDelegate extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final float $elevation;
    public final Shape $colors;
    public final ButtonColors $shape;
    public final BorderStroke $border;
    public final boolean $enabled;
    public final boolean $loading;
    public final Function1 $stateHolder;
    public final Function0 $onClick;
    /**
     * A TextStyle, passed tenth despite its name.
     */
    public final TextStyle $padding;
    public final Function3 $content;
    /**
     * Only this first flag word gets its lowest bit set on replay; $$changed1 and $$changed2 are
     * passed exactly as stored.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;

    public ButtonLayoutDelegate(Modifier modifier, float elevation, Shape colors, ButtonColors shape, BorderStroke border, boolean enabled, boolean loading, Function1 stateHolder, Function0 onClick, TextStyle padding, Function3 content, int changed, int changed1, int changed2) {
        super(2);
        this.$modifier = modifier;
        this.$elevation = elevation;
        this.$colors = colors;
        this.$shape = shape;
        this.$border = border;
        this.$enabled = enabled;
        this.$loading = loading;
        this.$stateHolder = stateHolder;
        this.$onClick = onClick;
        this.$padding = padding;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR-ing 1 into $$changed forces StyledButton to recompose, for example 0x4 becomes 0x5.
        ButtonKt.StyledButton(this.$modifier, this.$elevation, this.$colors, this.$shape, this.$border, this.$enabled, this.$loading, this.$stateHolder, this.$onClick, this.$padding, this.$content, composer, this.$$changed | 1, this.$$changed1, this.$$changed2);
        return Unit.INSTANCE;
    }
}

/*
 * Replays ButtonLayoutKt.RowButton with the nine values stored at construction and $$changed with
 * its lowest bit set, using the Composer from the first argument. The second argument's value is
 * read and discarded. Field names stand even where they disagree with their types, such as $colors
 * holding a BoxScope and $border holding a c3e.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.functions.Function2;
import unnamed.c3e;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class ButtonVariantDelegate extends Lambda implements Function2 {
    public final BoxScope $colors;
    public final RoundedCornerShape $shape;
    public final float $elevation;
    public final int $color;
    public final boolean $enabled;
    public final c3e $border;
    public final Function1 $interactionSource;
    public final boolean $selected;
    public final Function0 $onClick;
    public final int $$changed;

    public ButtonVariantDelegate(BoxScope colors, RoundedCornerShape shape, float elevation, int color, boolean enabled, c3e border, Function1 interactionSource, boolean selected, Function0 onClick, int changed) {
        super(2);
        this.$colors = colors;
        this.$shape = shape;
        this.$elevation = elevation;
        this.$color = color;
        this.$enabled = enabled;
        this.$border = border;
        this.$interactionSource = interactionSource;
        this.$selected = selected;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The arguments follow the fields' declared order, which differs from ButtonSpecDelegate:
        // here the shape comes second and no content lambda is passed.
        ButtonLayoutKt.RowButton(this.$colors, this.$shape, this.$elevation, this.$color, this.$enabled, this.$border, this.$interactionSource, this.$selected, this.$onClick, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}

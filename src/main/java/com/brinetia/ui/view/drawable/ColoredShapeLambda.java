/*
 * Restart block for NumberBadge.Badge: it repeats the call with the label, modifier, tint, shape
 * and enabled flag it holds. $usedModifiers goes in the change-flag position with bit 0 set, and
 * $visible is passed unchanged as the last argument.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;

final class ColoredShapeLambda extends Lambda implements Function2 {
    public final boolean $enabled;
    public final int $labelRes;
    public final Modifier $modifier;
    public final Shape $shape;
    public final long $tint;
    public final int $usedModifiers;
    public final int $visible;

    public ColoredShapeLambda(int i2, Modifier modifier, long j2, Shape shape, boolean z, int i3, int i4) {
        super(2);
        this.$labelRes = i2;
        this.$modifier = modifier;
        this.$tint = j2;
        this.$shape = shape;
        this.$enabled = z;
        this.$usedModifiers = i3;
        this.$visible = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        NumberBadge.Badge(this.$labelRes, this.$modifier, this.$tint, this.$shape, this.$enabled, composer, this.$usedModifiers | 1, this.$visible);
        return Unit.INSTANCE;
    }
}

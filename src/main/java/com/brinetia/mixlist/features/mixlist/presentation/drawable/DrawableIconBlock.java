/*
 * Restart lambda for DrawableSwatch.GradientSwatch. It stores a Modifier, an alpha and two flag
 * words. Every invoke calls GradientSwatch again with those values and the supplied Composer, with
 * bit 0 of the changed flags set.
 */
package com.brinetia.mixlist.features.mixlist.presentation.drawable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
final class DrawableIconBlock extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final float $alpha;
    /**
     * Holds the Modifier given to the constructor and is passed as GradientSwatch's first
     * argument.
     */
    public final Modifier $painter;
    public final int $$changed;
    public final int $$default;

    public DrawableIconBlock(Modifier painter, float alpha, int changed, int defaultFlags) {
        super(2);
        this.$painter = painter;
        this.$alpha = alpha;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Unit invoke(Composer o, Integer o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // $$default is forwarded as it is, and only $$changed gets its lowest bit set.
        DrawableSwatch.GradientSwatch(this.$painter, this.$alpha, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

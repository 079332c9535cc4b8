/*
 * Compose content lambda that captures a color, an ImageRecipe, a size and change flags, and when
 * invoked draws them through DrawRecipeIconWithTitle.
 */
package com.brinetia.brinetia.view.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.brinetia.brinetia.view.composable.ImageRecipe;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SizedColoredIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final long color;

    public final ImageRecipe icon;
    public final int size;
    public final int changedFlags;

    public SizedColoredIconContent(long color, ImageRecipe icon, int size, int changedFlags) {
        super(2);
        this.color = color;
        this.icon = icon;
        this.size = size;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The size is passed through unchanged. The changed argument is ignored in favor of the
        // stored flags with bit 0 set, so 8 becomes 9.
        ImageRecipeComposablesKt.DrawRecipeIconWithTitle(this.color, this.icon, size, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

}

/*
 * Compose content lambda that captures a color, an ImageRecipe and change flags, and when invoked
 * draws the icon in that color through DrawRecipeIcon.
 */
package com.brinetia.brinetia.view.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.brinetia.brinetia.view.composable.ImageRecipe;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ColoredIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {

    public final long color;

    public final ImageRecipe icon;

    public final int changedFlags;

    public ColoredIconContent(long color, ImageRecipe icon, int changedFlags) {
        super(2);
        this.color = color;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed argument is ignored. The stored flags are used with bit 0 set, so 6 becomes
        // 7 and 0 becomes 1.
        ImageRecipeComposablesKt.DrawRecipeIcon(this.color, this.icon, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }

}

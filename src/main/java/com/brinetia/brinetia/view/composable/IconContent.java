/*
 * Compose content lambda holding an ImageRecipe and change flags; invoking it renders the recipe
 * through DrawRecipeText.
 */
package com.brinetia.brinetia.view.composable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import com.brinetia.brinetia.view.composable.ImageRecipe;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final ImageRecipe icon;

    public final int changedFlags;

    public IconContent(ImageRecipe icon, int changedFlags) {
        super(2);
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The invoke-time changed value is unused; the stored flags go on with bit 0 forced on, so
        // 4 becomes 5.
        ImageRecipeComposablesKt.DrawRecipeText(this.icon, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

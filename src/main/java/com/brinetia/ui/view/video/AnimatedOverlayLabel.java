/*
 * Provides content for an AnimatedVisibility scope. When a painter was captured, it draws that
 * painter with the crop scale over a modifier built from SizeKt.h, BackgroundKt.c and Color.b.
 * With a null painter nothing is drawn, and the block still returns normally.
 */
package com.brinetia.ui.view.video;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import unnamed.ContentScaler;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import unnamed.TriFunction;
import kotlin.Unit;

final class AnimatedOverlayLabel extends Lambda<Unit> implements TriFunction<AnimatedVisibilityScope, Composer, Integer, Unit> {
    /**
     * Holds the painter to draw, not text; it may be null.
     */
    public final Painter $text;

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        invoke(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $composer, int changed) {
        // The scope is only null-checked; it is not used in drawing.
        Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
        TriFunction runtimeFunction = ComposerKt.a_5;
        if (this.$text != null) {
            Modifier modifierC = androidx.compose.foundation.BackgroundKt.c(SizeKt.h(Modifier.Companion), Color.b);
            Painter painter = this.$text;
            ContentScaler contentScale = ContentScaler.Companion.crop;
            // The description is an empty string, and the other null and zero arguments are passed
            // as they stand.
            ImageKt.Image(painter, "", modifierC, null, contentScale, 0.0f, null, $composer, 24632, 104);
        }
    }

    public AnimatedOverlayLabel(Painter painter) {
        super(3);
        this.$text = painter;
    }
}

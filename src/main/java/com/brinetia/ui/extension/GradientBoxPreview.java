/*
 * Composable content that emits a single Box. Its modifier is passed through
 * BrushModifiersKt.gradientBackground with two colors, an angle argument of 180 and the circle
 * shape. The body runs inside a restart group, and when endRestartGroup yields a scope, a new
 * instance with the same bits is registered for recomposition.
 */
package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.runtime.Composer;

final class GradientBoxPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask carried into each restart instance; invoke ORs in 1 before using it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        Composer composer = parent.startRestartGroup(38734577);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            Modifier modifier = SizeKt.r(Modifier.Companion, 200);
            Color[] colors = new Color[2];
            // Both colors come from literal long values passed through ColorKt.c, then boxed in
            // Color so they can go into the list.
            colors[0] = new Color(ColorKt.c(4294696056L));
            colors[1] = new Color(ColorKt.c(4294940417L));
            Modifier gradientModifier = BrushModifiersKt.gradientBackground(modifier, kotlin.collections.CollectionsKt.listOf(colors), 180.0f,
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            // The trailing 0 is the changed mask handed to Box.
            androidx.compose.foundation.layout.BoxKt.Box(gradientModifier, composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GradientBoxPreview(i));
        }
        return Unit.INSTANCE;
    }

    public GradientBoxPreview(int i) {
        super(2);
        changedBits = i;
    }
}

/*
 * Restart block for ScaleOnPress.scaleOnPress. It keeps the modifier, float, animation spec,
 * ContentFactory, click action and content of one call. When invoked with a composer, it calls
 * scaleOnPress again with exactly those values.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import unnamed.ContentFactory;
import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class AnimatedContentLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    public final AnimationSpec enter;
    public final ContentFactory colors;
    public final Function0 onClick;
    public final Function3 content;
    public final int changed;
    public final int defaultBits;

    public AnimatedContentLambda(Modifier modifier, float f, AnimationSpec enter, ContentFactory contentFactory, Function0 onClick, Function3 content, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.elevation = f;
        this.enter = enter;
        this.colors = contentFactory;
        this.onClick = onClick;
        this.content = content;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the saved changed flags before the call. The default bits pass
        // through untouched, so the callee gets the same default mask on every rerun.
        ScaleOnPress.scaleOnPress(this.modifier, this.elevation, this.enter, this.colors, this.onClick, this.content, (Composer) obj, this.changed | 1, this.defaultBits);
        return Unit.INSTANCE;
    }
}

/*
 * Restart block that stores the arguments of AnimatedFade.animatedFade and calls that function
 * again with the composer it is handed. This lets the runtime recompose that one call on its own.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.animation.EnterTransition;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class AnimatedBoxLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final EnterTransition spec;
    public final Function3 content;
    public final int changed;
    public final int defaultBits;

    public AnimatedBoxLambda(Modifier modifier, long j, EnterTransition spec, Function3 content, int i, int i2) {
        super(2);
        this.modifier = modifier;
        this.color = j;
        this.spec = spec;
        this.content = content;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the stored changed flags before the call. defaultBits goes through
        // unchanged, so the callee sees the same default mask on every rerun.
        AnimatedFade.animatedFade(this.modifier, this.color, this.spec, this.content, (Composer) obj, this.changed | 1, this.defaultBits);
        return Unit.INSTANCE;
    }
}

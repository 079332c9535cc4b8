/*
 * Holds one AnimatedCounter call (the current count, a TweenSpec and a three-argument content
 * function) and replays it with a composer supplied at invoke time. The int argument of invoke is
 * unboxed and ignored.
 */
package com.brinetia.ui.view.text;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.TriFunction;
import kotlin.Unit;

final class TextContentLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $currentCount;
    public final TriFunction $textContainer;
    public final TweenSpec $textModifier;

    public TextContentLambda(int currentCount, TweenSpec textModifier, TriFunction textContainer, int changed, int defaults) {
        super(2);
        this.$currentCount = currentCount;
        this.$textModifier = textModifier;
        this.$textContainer = textContainer;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer currentComposer = (Composer) composer;
        ((Number) intValue).intValue();
        // Bit 0 is set in the changed flags, while $$default goes through unchanged so the callee
        // resolves the same defaults again.
        AnimatedCounterKt.AnimatedCounter(this.$currentCount, this.$textModifier, this.$textContainer, currentComposer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

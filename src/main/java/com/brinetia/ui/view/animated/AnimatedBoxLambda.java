package com.brinetia.ui.view.animated;

import androidx.compose.animation.w2;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.UiModifier;
import unnamed.Unit;

/**
 * Restart block for AnimatedFade.animatedFade, keeping the modifier, color, spec and content for
 * recomposition.
 */
@LambdaMetadata
final class AnimatedBoxLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final UiModifier modifier;
    public final long color;
    public final w2 spec;
    public final Function3 content;
    public final int changed;
    public final int defaultBits;

    public AnimatedBoxLambda(UiModifier modifier, long j, w2 spec, Function3 content, int i, int i2) {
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
        // Bit 1 marks the rerun as forced; defaultBits pass through unchanged so the same
        // parameters stay defaulted.
        AnimatedFade.animatedFade(this.modifier, this.color, this.spec, this.content, (Composer) obj, this.changed | 1, this.defaultBits);
        return Unit.INSTANCE;
    }
}

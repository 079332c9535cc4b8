/*
 * Holds the arguments of one LottieProgressCard.showLottieProgress call: ten values plus two flag
 * words. The values are progress, a modifier, start and end offsets, a track colour, $composition,
 * a progress colour, a steps list, a stroke width and a TypedSource2. Each invoke repeats the call
 * with the given Composer, so the card can be redrawn by itself.
 */
package com.brinetia.ui.view.progress;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import unnamed.TypedSource2;
import kotlin.Unit;

final class LottieProgressWrapper extends Lambda implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final float startOffset;
    public final float endOffset;
    public final long trackColor;
    public final com.airbnb.lottie.c composition;
    public final long progressColor;
    public final List steps;
    public final float strokeWidth;
    public final TypedSource2 shape;
    public final int $$changed;
    public final int $$default;

    public LottieProgressWrapper(float f, Modifier modifier, float f2, float f3, long j, com.airbnb.lottie.c composition, long j2, List list, float f4, TypedSource2 typedSource2, int i, int i2) {
        super(2);
        this.progress = f;
        this.modifier = modifier;
        this.startOffset = f2;
        this.endOffset = f3;
        this.trackColor = j;
        // Kept as given, null included, and handed through untouched.
        this.composition = composition;
        this.progressColor = j2;
        this.steps = list;
        this.strokeWidth = f4;
        this.shape = typedSource2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The values go out in field order, which must match showLottieProgress's parameter order.
        // Only $$changed gets bit 0 forced on; $$default passes through.
        LottieProgressCard.showLottieProgress(this.progress, this.modifier, this.startOffset, this.endOffset, this.trackColor, this.composition, this.progressColor, this.steps, this.strokeWidth, this.shape, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

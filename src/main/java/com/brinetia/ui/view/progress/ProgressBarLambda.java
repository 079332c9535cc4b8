/*
 * Holds every argument of one LottieProgressBar.drawLottieBar call so that the same call can be
 * repeated later with a new Composer. The constructor stores all eleven values as given. invoke
 * passes them back unchanged, except for the changed flags.
 */
package com.brinetia.ui.view.progress;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ProgressBarLambda extends Lambda implements Function2 {
    public final float strokeWidth;
    public final Modifier modifier;
    public final float startAngle;
    public final float endAngle;
    public final long color;
    public final com.airbnb.lottie.c composition;
    public final List segments;
    public final float trackWidth;
    public final FiniteAnimationSpec content;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second argument is read as a number and then dropped. The stored changedFlags go out
        // with bit 0 set, so drawLottieBar never receives a changed value of 0, while defaultFlags
        // passes through exactly as captured.
        LottieProgressBar.drawLottieBar(strokeWidth, modifier, startAngle, endAngle, color, composition, segments, trackWidth, content, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public ProgressBarLambda(float strokeWidth, Modifier modifier, float startAngle, float endAngle, long color, com.airbnb.lottie.c composition, List segments, float trackWidth, FiniteAnimationSpec content, int changedFlags, int defaultFlags) {
        super(2);
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        this.color = color;
        this.composition = composition;
        this.segments = segments;
        this.trackWidth = trackWidth;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

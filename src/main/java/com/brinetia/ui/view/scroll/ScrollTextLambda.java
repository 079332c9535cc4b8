/*
 * Holds every argument of one AgeScrollerKt.ScrollDecoration call so that the same call can be
 * repeated later with a new Composer. invoke ignores its numeric argument, sets bit 0 of the
 * stored changed flags and forwards defaultFlags unchanged.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ScrollTextLambda extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final float width;
    public final float height;
    public final String label;
    public final double fraction;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order matches the call in ScrollItemsLambda. There the offset lands in
        // count, spacing in width, padding in height and 0.0 in fraction.
        AgeScrollerKt.ScrollDecoration(modifier, count, width, height, label, fraction, color, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public ScrollTextLambda(Modifier modifier, int count, float width, float height, String label, double fraction, long color, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.count = count;
        this.width = width;
        this.height = height;
        this.label = label;
        this.fraction = fraction;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Reruns FraudScreens.FaceFeatureItem with two captured ints, using the third as that call's
 * change mask.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class IntTripleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int first;
    public final int second;
    /**
     * Change mask of the original call, not content; only first and second reach FaceFeatureItem
     * as arguments.
     */
    public final int third;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // third | 1 forces the item to run, e.g. mask 4 becomes 5.
        FraudScreens.FaceFeatureItem(this.first, this.second, composer, this.third | 1);
        return Unit.INSTANCE;
    }

    public IntTripleContent(int first, int second, int third) {
        super(2);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

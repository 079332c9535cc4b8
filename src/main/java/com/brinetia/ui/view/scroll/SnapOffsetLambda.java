/*
 * Snaps a float by splitting it into a truncated multiple of interval plus the remainder left by
 * %. It then adds whichever of -interval, 0 and interval lies closest to that remainder.
 */
package com.brinetia.ui.view.scroll;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
final class SnapOffsetLambda extends Lambda implements Function1 {
    public final float interval;

    // Rounds the value to the nearest multiple of the interval.
    @Override
    public final Object invoke(Object arg) {
        float floatValue = ((Number) arg).floatValue();
        float interval = this.interval;
        float remainder = floatValue % interval;
        Float[] candidates = new Float[3];
        candidates[0] = -interval;
        float zero = 0.0F;
        candidates[1] = 0.0F;
        candidates[2] = interval;
        Iterator iterator = CollectionsKt.listOf(candidates).iterator();
        Object nearest;
        if (!iterator.hasNext()) {
            nearest = null;
        } else {
            nearest = iterator.next();
            if (iterator.hasNext()) {
                float bestDistance = Math.abs(((Number) nearest).floatValue() - remainder);
                do {
                    Object next;
                    Object candidate = next = iterator.next();
                    float distance = Math.abs(((Number) next).floatValue() - remainder);
                    if (Float.compare(bestDistance, distance) > 0) {
                        nearest = candidate;
                        bestDistance = distance;
                    }
                } while (iterator.hasNext());
            }
        }
        Float snap = (Float) nearest;
        // With interval 10: 27 has remainder 7, nearest 10, giving 2 × 10 + 10 = 30; -27 has
        // remainder -7, nearest -10, giving -30. On a tie the earlier candidate stays, because
        // only a strictly smaller distance replaces it, so 25 gives 20 and -25 gives -30.
        return interval * (int) (floatValue / interval) + (snap != null ? snap.floatValue() : zero);
    }

    public SnapOffsetLambda(float interval) {
        super(1);
        this.interval = interval;
    }
}

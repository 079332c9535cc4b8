/*
 * Calls showStatusMessage with three captured int values and an action callback whenever invoked
 * with a Composer. The int argument it receives is ignored.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class SpacedContentLayout extends Lambda implements Function2 {
    public final int titleRes;
    public final int messageRes;
    public final int actionTextRes;
    public final Function0 onAction;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The first three ints are stored as titleRes, messageRes and actionTextRes, in that order,
     * and reach showStatusMessage in the same order.
     */
    public SpacedContentLayout(int i, int i2, int i3, Function0 function0, int i4, int i5) {
        this.titleRes = i;
        this.messageRes = i2;
        this.actionTextRes = i3;
        this.onAction = function0;
        this.changedFlags = i4;
        this.defaultFlags = i5;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = this.titleRes;
        int i2 = this.messageRes;
        int i3 = this.actionTextRes;
        Function0 function0 = this.onAction;
        // changedFlags gets bit 0 set, so 12 becomes 13, while defaultFlags passes unchanged.
        MixlistScreenComposables.showStatusMessage(i, i2, i3, function0, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

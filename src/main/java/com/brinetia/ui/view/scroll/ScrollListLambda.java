/*
 * Holds every argument of one AgeScrollerKt.AgeScroller call so that the call can be repeated
 * later with a new Composer. invoke drops its numeric argument and passes the stored values back
 * with bit 0 of changedFlags set, so the changed value passed on is never 0.
 */
package com.brinetia.ui.view.scroll;

import unnamed.AgeItems;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ScrollListLambda extends Lambda implements Function2 {
    public final Function1 onClick;
    public final Modifier modifier;
    public final int count;
    public final int selected;
    public final AgeItems items;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // defaultFlags is forwarded exactly as captured, unlike changedFlags.
        AgeScrollerKt.AgeScroller(onClick, modifier, count, selected, items, color, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }

    public ScrollListLambda(Function1 onClick, Modifier modifier, int count, int selected, AgeItems items, long color, int changedFlags, int defaultFlags) {
        super(2);
        this.onClick = onClick;
        this.modifier = modifier;
        this.count = count;
        this.selected = selected;
        this.items = items;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}

/*
 * Composes up to five items, one for each offset from -2 to 2 around startIndex. Each is drawn by
 * AgeScrollerKt.ScrollDecoration, shifted horizontally by offset times itemWidth and labelled with
 * its absolute index. Each drawn item gets its own pointer-input handler, a ScrollGestureLambda
 * that shares onItemClick and the captured scroll state.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import unnamed.Key;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ScrollItemsLambda extends Lambda implements Function2 {
    public final int startIndex;
    public final IntRange indices;
    public final Modifier modifier;
    public final float itemWidth;
    public final float spacing;
    public final float padding;
    public final long color;
    public final int flags;
    public final Function1 onItemClick;
    public final MutableIntState scrollState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The work is skipped only when the changed argument masked with 11 equals exactly 2 and
        // the composer reports that it can skip.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Key key = ComposerKt.a_5;
            IntProgression range = new IntRange(-2, 2);
            int startIndex = this.startIndex;
            IntRange indices = this.indices;
            Modifier modifier = this.modifier;
            float itemWidth = this.itemWidth;
            float spacing = this.spacing;
            float padding = this.padding;
            long color = this.color;
            int flags = this.flags;
            Function1 onItemClick = this.onItemClick;
            MutableIntState scrollState = this.scrollState;
            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            IntIterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int nextInt = iterator.nextInt();
                MutableIntState unused;
                // Neighbours whose index falls outside the range are not drawn; the centre item always is.
                if (nextInt != 0 && (nextInt >= 0 || startIndex + nextInt < ((IntProgression) indices).getFirst()) && (nextInt <= 0 || startIndex + nextInt > indices.getLast())) {
                    unused = scrollState;
                } else {
                    int itemOffset;
                    // pointerInput is keyed on the constant Unit, so key changes never restart the
                    // gesture block. The flags are shifted left by three and masked with 3670016,
                    // which keeps only bits 19 to 21 as ScrollDecoration's changed argument, and
                    // 32 is its defaults mask.
                    AgeScrollerKt.ScrollDecoration(SuspendingPointerInputFilterKt.pointerInput(OffsetKt.b(modifier, nextInt * itemWidth, 0), Unit.INSTANCE, new ScrollGestureLambda(itemOffset = nextInt, indices, onItemClick, unused = scrollState, null)), itemOffset, spacing, padding, String.valueOf(startIndex + itemOffset), 0.0, color, composer, flags << 3 & 3670016, 32);
                }
                list.add(Unit.INSTANCE);
                scrollState = unused;
            }
            Key key2 = ComposerKt.a_5;
        }
        return Unit.INSTANCE;
    }

    public ScrollItemsLambda(int startIndex, IntRange indices, Modifier modifier, float itemWidth, float spacing, float padding, long color, int flags, Function1 onItemClick, MutableIntState scrollState) {
        super(2);
        this.startIndex = startIndex;
        this.indices = indices;
        this.modifier = modifier;
        this.itemWidth = itemWidth;
        this.spacing = spacing;
        this.padding = padding;
        this.color = color;
        this.flags = flags;
        this.onItemClick = onItemClick;
        this.scrollState = scrollState;
    }
}

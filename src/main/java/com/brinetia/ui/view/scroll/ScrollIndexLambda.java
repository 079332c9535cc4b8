/*
 * On each drag event, adds one step to a shared int state and reports the new value through
 * onIndexChange. The step starts at the captured index and is enlarged when the current value is
 * at the start of the range or one above it.
 */
package com.brinetia.ui.view.scroll;

import unnamed.DragEvent;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScrollIndexLambda extends Lambda implements Function1 {
    public final int index;
    public final IntRange range;
    public final Function1 onIndexChange;
    public final MutableIntState state;

    @Override
    public final Object invoke(Object arg) {
        long position = ((DragEvent) arg).position;
        int index = this.index;
        int current = AgeScrollerKt.readIndex(state);
        int lower = ((IntProgression) this.range).getFirst();
        // The step grows when the current index sits at or just above the start of the range.
        if (current == lower) {
            index += 2;
        } else if (current == ++lower) {
            index++;
        }
        // With index -1 and a range starting at 18: a current value of 18 gives step 1 and next
        // 19; 19 gives step 0 and stays at 19; 30 gives 29.
        int next = AgeScrollerKt.readIndex(state) + index;
        state.setIntValue(next);
        onIndexChange.invoke(next);
        return Unit.INSTANCE;
    }

    public ScrollIndexLambda(int index, IntRange range, Function1 onIndexChange, MutableIntState state) {
        super(1);
        this.index = index;
        this.range = range;
        this.onIndexChange = onIndexChange;
        this.state = state;
    }
}

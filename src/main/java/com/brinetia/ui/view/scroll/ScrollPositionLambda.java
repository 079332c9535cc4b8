/*
 * Writes each number it receives into the captured MutableIntState, truncated by intValue.
 * ScrollSectionLambda remembers one instance per state object and passes it to AgeScroller as the
 * first argument.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScrollPositionLambda extends Lambda implements Function1 {
    public final MutableIntState state;

    @Override
    public final Object invoke(Object arg) {
        int intValue = ((Number) arg).intValue();
        state.setIntValue(intValue);
        return Unit.INSTANCE;
    }

    public ScrollPositionLambda(MutableIntState state) {
        super(1);
        this.state = state;
    }
}

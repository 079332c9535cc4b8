/*
 * Tick callback that unboxes its Number argument to a long and writes it into the captured
 * MutableState. An Integer 5 is stored as the Long 5, and a null argument throws.
 */
package com.brinetia.ui.time;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Writes the received time value into the time state.
 */
final class ElapsedTimeSetter extends Lambda implements Function1 {

    public final MutableState timeState;

    @Override
    public final Object invoke(final Object obj) {
        long value = ((Number) obj).longValue();
        this.timeState.setValue(value);
        return Unit.INSTANCE;
    }

    public ElapsedTimeSetter(final MutableState state) {
        super(1);
        this.timeState = state;
    }
}

/*
 * Tick callback that converts any Number to long before storing it, so a Double 2.9 is written as
 * 2. Each call overwrites the previous value in timeState.
 */
package com.brinetia.ui.time;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * Writes emitted tick values into the mutable time state.
 */
final class TickTimeSetter extends Lambda implements Function1 {

    public final MutableState timeState;

    @Override
    public final Object invoke(final Object obj) {
        long value = ((Number) obj).longValue();
        this.timeState.setValue(value);
        return Unit.INSTANCE;
    }

    public TickTimeSetter(final MutableState state) {
        super(1);
        this.timeState = state;
    }
}

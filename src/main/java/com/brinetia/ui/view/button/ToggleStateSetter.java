/*
 * Takes a Boolean and stores it in the captured MutableState, returning Unit. Each call overwrites
 * the value, with no check against the current one.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ToggleStateSetter extends Lambda implements Function1 {
    public final MutableState state;

    public ToggleStateSetter(MutableState state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A null or non-Boolean argument throws at this unboxing, leaving the state unchanged.
        boolean selected = (Boolean) value;
        state.setValue(selected);
        return Unit.INSTANCE;
    }
}

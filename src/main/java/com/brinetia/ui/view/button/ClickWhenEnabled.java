/*
 * Click handler that runs the current action only while the button state is both enabled and
 * active. The tap offset is unpacked but otherwise ignored.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableState;

final class ClickWhenEnabled extends Lambda implements Function1 {

    public final State defaultBits;
    public final MutableState buttonState;

    @Override
    public final Object invoke(Object offsetArg) {
        long packedValue = ((Offset) offsetArg).packedValue;
        // Both State values are read at click time, so the newest state and action count, not the
        // ones seen at construction. A value that is not a FetchGameDataJob fails the cast.
        if (((FetchGameDataJob) buttonState.getValue()).enabled && ((FetchGameDataJob) buttonState.getValue()).active) {
            ((Function0) defaultBits.getValue()).invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ClickWhenEnabled(State state, MutableState state2) {
        super(1);
        this.defaultBits = state;
        this.buttonState = state2;
    }
}

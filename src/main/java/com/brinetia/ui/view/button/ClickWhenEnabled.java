package com.brinetia.ui.view.button;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Offset;
import unnamed.State;
import unnamed.fvb;

/**
 * Tap handler that invokes the current click action only while the button state is both enabled
 * and active.
 */
@Metadata
final class ClickWhenEnabled extends Lambda<unnamed.Unit> implements Function1<Offset, unnamed.Unit> {

    public final State defaultBits;
    public final fvb buttonState;

    @Override
    public final Object invoke(Object offsetArg) {
        long packedValue = ((Offset) offsetArg).packedValue;
        // Both states are read at the moment of the tap, so any change made since composition is
        // respected; the tap offset is ignored.
        if (((FetchGameDataJob) buttonState.getValue()).enabled && ((FetchGameDataJob) buttonState.getValue()).active) {
            ((Function0) defaultBits.getValue()).invoke();
        }
        return unnamed.Unit.INSTANCE;
    }

    public ClickWhenEnabled(State state, fvb state2) {
        super(1);
        this.defaultBits = state;
        this.buttonState = state2;
    }
}

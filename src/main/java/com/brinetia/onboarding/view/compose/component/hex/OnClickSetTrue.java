package com.brinetia.onboarding.view.compose.component.hex;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Sets the captured state to true.
 */
@ComposeMarker
final class OnClickSetTrue extends FunctionBase<Unit> implements Function0<Unit> {
    public final MutableState state;

    @Override
    public final Object invoke() {
        // This only sets the state, never clears it; repeated calls keep writing TRUE.
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public OnClickSetTrue(MutableState state) {
        super(0);
        this.state = state;
    }
}

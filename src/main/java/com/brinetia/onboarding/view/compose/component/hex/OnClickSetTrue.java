/*
 * Repeated calls keep writing Boolean.TRUE, so once set from here the captured state stays true,
 * and every call returns Unit.
 */
package com.brinetia.onboarding.view.compose.component.hex;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the captured state to true.
 */
final class OnClickSetTrue extends Lambda implements Function0 {
    public final MutableState state;

    @Override
    public final Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public OnClickSetTrue(MutableState state) {
        super(0);
        this.state = state;
    }
}

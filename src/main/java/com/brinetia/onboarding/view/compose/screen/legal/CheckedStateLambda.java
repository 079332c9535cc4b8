/*
 * Writes a checkbox result into a shared MutableState: invoke unboxes the Boolean argument and
 * sets it as checkedState's value, so anything reading that state sees the new value.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CheckedStateLambda extends Lambda implements Function1 {
    public final MutableState checkedState;

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument fails at the cast before the state is touched.
        boolean checked = ((Boolean) arg).booleanValue();
        this.checkedState.setValue(checked);
        return Unit.INSTANCE;
    }

    public CheckedStateLambda(MutableState checkedState) {
        super(1);
        this.checkedState = checkedState;
    }
}

/*
 * Function1 that unboxes its argument as a Boolean and passes it to b on the captured
 * MutableBooleanState, returning Unit; a non-Boolean argument fails the cast, and null fails on
 * unboxing.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.MutableBooleanState;

final class LegalCheckboxCallback extends Lambda implements Function1 {
    public final MutableBooleanState $checkedState;

    public LegalCheckboxCallback(MutableBooleanState mutableBooleanState) {
        super(1);
        this.$checkedState = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object value) {
        this.$checkedState.b(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}

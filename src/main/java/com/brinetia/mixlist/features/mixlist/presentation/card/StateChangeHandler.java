/*
 * Listener that runs onReady once for each UiState.Ready value it receives and ignores every other
 * state. A null state fails the not-null check before the type test.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.UiState;
import kotlin.Unit;
final class StateChangeHandler extends Lambda<Unit> implements Function1 {
    public final Function0 onReady;

    @Override
    public final Object invoke(Object o) {
        UiState state = (UiState) o;
        Intrinsics.checkNotNullParameter(state, "state");
        // Subtypes of Ready also pass this instanceof test and trigger onReady.
        if (state instanceof UiState.Ready) {
            onReady.invoke();
        }
        return Unit.INSTANCE;
    }

    public StateChangeHandler(Function0 action) {
        super(1);
        onReady = action;
    }
}

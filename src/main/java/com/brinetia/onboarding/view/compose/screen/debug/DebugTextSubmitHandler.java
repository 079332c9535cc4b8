package com.brinetia.onboarding.view.compose.screen.debug;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Metadata;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Callback that stores each submitted string into the shared text state. A null argument fails the
 * Kotlin null check before the state is touched.
 */
@Metadata
final class DebugTextSubmitHandler extends FunctionBase<Unit> implements Function1<String, Unit> {
    public final MutableState textState;

    /**
     * The 1 passed to super is this function's arity.
     */
    public DebugTextSubmitHandler(MutableState mutableState) {
        super(1);
        this.textState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.textState.setValue(str);
        return Unit.INSTANCE;
    }
}

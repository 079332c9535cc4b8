package com.brinetia.ui.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.Unit;

/**
 * Shared callback that ignores the string it receives.
 */
@ComposeMarker
final class NoOpTextCallback extends FunctionBase<Unit> implements Function1<String, Unit> {

    /**
     * Single shared instance, reusable because the callback holds no state.
     */
    public static final NoOpTextCallback INSTANCE = new NoOpTextCallback();

    @Override
    public final Object invoke(final Object obj) {
        // A null string still fails this check, even though the value is ignored.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpTextCallback() {
        super(1);
    }
}

package com.brinetia.ui.view.progress;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.ProgressScope;
import unnamed.Unit;

/**
 * Shared no-op handler for ProgressScope. It only rejects a null receiver, which
 * checkNotNullParameter reports by throwing.
 */
@ComposeMarker
final class NoOpReceiverLambda extends FunctionBase<Unit> implements Function1<ProgressScope, Unit> {

    public static final NoOpReceiverLambda INSTANCE = new NoOpReceiverLambda();

    public NoOpReceiverLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Intrinsics.checkNotNullParameter((ProgressScope) receiver, "it");
        return Unit.INSTANCE;
    }
}

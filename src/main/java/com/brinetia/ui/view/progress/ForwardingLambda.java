package com.brinetia.ui.view.progress;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.ProgressScope;
import unnamed.Unit;

/**
 * Checks that the scope is not null, then hands the same scope to $onDraw.
 */
@ComposeMarker
final class ForwardingLambda extends FunctionBase<Unit> implements Function1<ProgressScope, Unit> {
    public final Function1 $onDraw;

    public ForwardingLambda(Function1 function1) {
        super(1);
        this.$onDraw = function1;
    }

    @Override
    public final Object invoke(Object receiver) {
        ProgressScope progressScope = (ProgressScope) receiver;
        Intrinsics.checkNotNullParameter(progressScope, "it");
        this.$onDraw.invoke(progressScope);
        return Unit.INSTANCE;
    }
}

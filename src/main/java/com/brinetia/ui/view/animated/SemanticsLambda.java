package com.brinetia.ui.view.animated;

import unnamed.Function0;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.LambdaMetadata;
import unnamed.SemanticsActions;
import unnamed.SemanticsReceiver;
import unnamed.Unit;

/**
 * Semantics block that gives the node a role and an accessibility click routed to the same
 * handler.
 */
@LambdaMetadata
final class SemanticsLambda extends FunctionBase<Unit> implements Function1<SemanticsReceiver, Unit> {
    public final Function0 onClick;

    public SemanticsLambda(Function0 onClick) {
        super(1);
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsReceiver semantics = (SemanticsReceiver) obj;
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // Role index 0 is passed to setRole without a label.
        SemanticsActions.setRole(semantics, 0);
        // A null label leaves the default accessibility action label.
        SemanticsActions.onClick(semantics, null, new BooleanInvokeLambda(onClick));
        return Unit.INSTANCE;
    }
}

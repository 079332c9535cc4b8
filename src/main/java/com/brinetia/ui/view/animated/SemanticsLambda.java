package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SemanticsActions;
import unnamed.SemanticsReceiver;
import kotlin.Unit;

/**
 * Semantics block that gives the node a role and an accessibility click routed to the same
 * handler.
 */
final class SemanticsLambda extends Lambda implements Function1 {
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

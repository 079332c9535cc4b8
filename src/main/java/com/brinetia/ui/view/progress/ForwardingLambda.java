/*
 * A one-argument function that casts its argument to ProgressScope and rejects null through
 * checkNotNullParameter under the name "it". It then passes the scope to the wrapped $onDraw,
 * discards the result and returns Unit.
 */
package com.brinetia.ui.view.progress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProgressScope;
import kotlin.Unit;

final class ForwardingLambda extends Lambda implements Function1 {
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

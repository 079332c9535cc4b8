/*
 * A shared one-argument function that only checks its ProgressScope argument is non-null, under
 * the name "it", and then returns Unit. It serves as a do-nothing draw callback.
 */
package com.brinetia.ui.view.progress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProgressScope;
import kotlin.Unit;

final class NoOpReceiverLambda extends Lambda implements Function1 {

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

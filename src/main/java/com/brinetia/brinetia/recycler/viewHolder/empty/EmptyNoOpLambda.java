/*
 * Singleton callback that does nothing and returns Unit, handed to EmptyState as its primary
 * action.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyNoOpLambda extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyNoOpLambda INSTANCE = new EmptyNoOpLambda();

    public EmptyNoOpLambda() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

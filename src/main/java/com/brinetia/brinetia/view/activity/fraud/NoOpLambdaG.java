/*
 * Provides a shared, stateless no-argument callback whose invoke has no effect and returns Unit,
 * reusable wherever an empty action is needed.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaG extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaG instance = new NoOpLambdaG();
    public NoOpLambdaG() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

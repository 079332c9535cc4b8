/*
 * Provides a shared, stateless no-argument callback whose invoke performs no work and returns
 * Unit, reusable as an empty action.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaE extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaE instance = new NoOpLambdaE();
    public NoOpLambdaE() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

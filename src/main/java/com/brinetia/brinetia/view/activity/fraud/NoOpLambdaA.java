/*
 * Provides a shared, stateless no-argument callback whose invoke does nothing and returns Unit,
 * for any place needing an empty action.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class NoOpLambdaA extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaA instance = new NoOpLambdaA();
    public NoOpLambdaA() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

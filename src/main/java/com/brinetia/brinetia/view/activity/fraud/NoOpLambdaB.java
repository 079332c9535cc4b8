/*
 * Provides a shared, stateless no-argument callback whose invoke has no side effect and only
 * returns Unit, usable as an empty action.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaB extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaB instance = new NoOpLambdaB();
    public NoOpLambdaB() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

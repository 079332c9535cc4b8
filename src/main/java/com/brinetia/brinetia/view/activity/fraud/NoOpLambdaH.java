/*
 * Provides a shared, stateless no-argument callback whose invoke does nothing and yields Unit,
 * usable as an empty action anywhere.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaH extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaH instance = new NoOpLambdaH();
    public NoOpLambdaH() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

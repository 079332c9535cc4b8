/*
 * Provides a shared, stateless no-argument callback whose invoke, typed to return Unit, does
 * nothing but return Unit.INSTANCE.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaI extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaI instance = new NoOpLambdaI();
    public NoOpLambdaI() { super(0); }
    @Override
    public final Unit invoke() { return Unit.INSTANCE; }
}

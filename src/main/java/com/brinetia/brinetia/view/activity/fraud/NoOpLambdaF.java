/*
 * Provides a shared, stateless no-argument callback whose invoke does nothing but return Unit,
 * usable wherever an empty action fits.
 */
package com.brinetia.brinetia.view.activity.fraud;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambdaF extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLambdaF instance = new NoOpLambdaF();
    public NoOpLambdaF() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

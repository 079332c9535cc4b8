package com.brinetia.brinetia.view.activity.fraud;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaA extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Single reused instance, so callers never allocate a new one.
     */
    public static final NoOpLambdaA instance = new NoOpLambdaA();
    public NoOpLambdaA() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaB extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Single reused instance, so callers never allocate a new one.
     */
    public static final NoOpLambdaB instance = new NoOpLambdaB();
    public NoOpLambdaB() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaE extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpLambdaE instance = new NoOpLambdaE();
    public NoOpLambdaE() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaC extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpLambdaC instance = new NoOpLambdaC();
    public NoOpLambdaC() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

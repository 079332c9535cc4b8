package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaF extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpLambdaF instance = new NoOpLambdaF();
    public NoOpLambdaF() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaH extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpLambdaH instance = new NoOpLambdaH();
    public NoOpLambdaH() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

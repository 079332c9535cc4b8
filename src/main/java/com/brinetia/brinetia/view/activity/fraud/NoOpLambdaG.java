package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class NoOpLambdaG extends FunctionBase<Unit> implements Function0<Unit> {
    public static final NoOpLambdaG instance = new NoOpLambdaG();
    public NoOpLambdaG() { super(0); }
    @Override
    public final Object invoke() { return Unit.INSTANCE; }
}

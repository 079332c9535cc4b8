package com.brinetia.ui.view.animated;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.LambdaMetadata;
import unnamed.Unit;

/**
 * Shared no-argument callback that does nothing, usable as a default click handler.
 */
@LambdaMetadata
final class NoOpLambda extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Single stateless instance, so callers need not allocate one per use.
     */
    public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

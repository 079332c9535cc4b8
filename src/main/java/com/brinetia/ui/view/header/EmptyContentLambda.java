package com.brinetia.ui.view.header;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Callback that does nothing. Every use shares INSTANCE, so the argument stays the same object
 * across recompositions.
 */
@ComposeMarker
final class EmptyContentLambda extends FunctionBase<Unit> implements Function0<Unit> {

    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    public EmptyContentLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

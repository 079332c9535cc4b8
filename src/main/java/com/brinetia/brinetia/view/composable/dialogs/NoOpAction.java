package com.brinetia.brinetia.view.composable.dialogs;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Shared no-op callback that returns Unit and has no side effects.
 */
@Metadata
final class NoOpAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * A single instance, so every caller passes the same object and equality checks on it never
     * report a change.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

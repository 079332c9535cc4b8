package com.brinetia.brinetia.view.composable.dialogs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Shared no-op callback that returns Unit and has no side effects.
 * Shared action that does nothing, used where a callback is required but no action applies.
 */
final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * A single instance, so every caller passes the same object and equality checks on it never
     * report a change.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}

package com.brinetia.onboarding.view.compose.screen.debug;

import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Shared no-op callback, used where an action parameter is required but nothing should happen.
 */
@Metadata
final class EmptyDebugAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final EmptyDebugAction INSTANCE = new EmptyDebugAction();

    public EmptyDebugAction() {
        super(0);
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package com.brinetia.onboarding.view.compose.component.button;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * No-op action.
 */
@ComposeMarker
final class PlaceholderAction extends FunctionBase<Unit> implements Function0<Unit> {
    /**
     * Shared instance; the action keeps no state, so one object can serve every caller that needs
     * an empty callback.
     */
    public static final PlaceholderAction INSTANCE = new PlaceholderAction();

    public PlaceholderAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

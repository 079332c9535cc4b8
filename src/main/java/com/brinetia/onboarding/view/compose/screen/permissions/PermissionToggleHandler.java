package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function1;
import unnamed.NotificationPermissionState;
import unnamed.Unit;

/**
 * Toggle callback that ignores the new switch value and always marks the notification permission
 * as requested.
 */
@Metadata
final class PermissionToggleHandler extends FunctionBase<Unit> implements Function1<Boolean, Unit> {
    public final NotificationPermissionState state;

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // Only ever sets true; turning the switch off does not clear the requested flag.
        state.requested.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public PermissionToggleHandler(NotificationPermissionState state) {
        super(1);
        this.state = state;
    }
}

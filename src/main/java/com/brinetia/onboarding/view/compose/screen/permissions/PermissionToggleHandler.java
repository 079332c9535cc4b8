/*
 * Toggle callback that ignores the new Boolean and always sets state.requested to TRUE, so
 * switching off still records a request. NotificationPermissionRequestAction later logs this flag
 * as REQUESTED.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.NotificationPermissionState;

final class PermissionToggleHandler extends Lambda implements Function1 {
    public final NotificationPermissionState state;

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        state.requested.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public PermissionToggleHandler(NotificationPermissionState state) {
        super(1);
        this.state = state;
    }
}

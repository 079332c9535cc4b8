/*
 * Routes a tapped link action to the matching callback in PermissionExplanationActions: "terms"
 * runs onTermsClick and "privacy" runs onPrivacyClick.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LinkClickHandler extends Lambda implements Function1 {
    public final boolean enabled;
    public final PermissionExplanationActions callbacks;

    @Override
    public final Object invoke(Object value) {
        String action = (String) value;
        Intrinsics.checkNotNullParameter(action, "action");
        // Callbacks fire only when enabled is false. When it is true, or the action is any other
        // string, the call does nothing and returns Unit.
        if (!enabled) {
            if (Intrinsics.areEqual(action, "terms")) {
                callbacks.onTermsClick.invoke();
            } else if (Intrinsics.areEqual(action, "privacy")) {
                callbacks.onPrivacyClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    public LinkClickHandler(boolean enabled, PermissionExplanationActions callbacks) {
        super(1);
        this.enabled = enabled;
        this.callbacks = callbacks;
    }
}

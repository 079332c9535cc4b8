/*
 * Stateless shared function that returns its Integer argument unchanged.
 * PermissionTransitionFactory uses it as the slide-in offset, so a width of 1080 starts the
 * content at 1080.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntIdentityMapper extends Lambda implements Function1 {
    public static final IntIdentityMapper INSTANCE = new IntIdentityMapper();

    @Override
    public final Object invoke(Object value) {
        return ((Number) value).intValue();
    }

    public IntIdentityMapper() {
        super(1);
    }
}

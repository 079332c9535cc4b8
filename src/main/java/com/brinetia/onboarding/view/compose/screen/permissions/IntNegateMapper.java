/*
 * Stateless shared function that negates its Integer argument. As the slide-out offset it maps a
 * width of 1080 to -1080.
 */
package com.brinetia.onboarding.view.compose.screen.permissions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntNegateMapper extends Lambda implements Function1 {
    public static final IntNegateMapper INSTANCE = new IntNegateMapper();

    @Override
    public final Object invoke(Object value) {
        return -((Number) value).intValue();
    }

    public IntNegateMapper() {
        super(1);
    }
}

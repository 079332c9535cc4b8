/*
 * Maps a Number to half its int value by integer division, so 7 gives 3, 7.9 gives 3 and -7 gives
 * -3; one shared instance is created statically.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class HalfIntMapper extends Lambda implements Function1 {
    public static final HalfIntMapper instance;

    static {
        instance = new HalfIntMapper();
    }

    public HalfIntMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return ((Number) value).intValue() / 2;
    }
}

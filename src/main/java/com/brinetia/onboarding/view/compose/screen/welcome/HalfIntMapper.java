package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.m27;

/**
 * Maps an int to half its value, using the shared instance.
 */
@d6b
final class HalfIntMapper extends ci9<Integer> implements m27<Integer, Integer> {
    public static final HalfIntMapper instance;

    static {
        instance = new HalfIntMapper();
    }

    public HalfIntMapper() {
        super(1);
    }

    @Override
    public final Object U(Object value) {
        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        return ((Number) value).intValue() / 2;
    }
}

package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function1;

/**
 * Offset mapper that returns its input unchanged, so entering content slides in from a full
 * positive offset.
 */
@Metadata
final class IntIdentityMapper extends FunctionBase<Integer> implements Function1<Integer, Integer> {
    public static final IntIdentityMapper INSTANCE = new IntIdentityMapper();

    @Override
    public final Object invoke(Object value) {
        return ((Number) value).intValue();
    }

    public IntIdentityMapper() {
        super(1);
    }
}

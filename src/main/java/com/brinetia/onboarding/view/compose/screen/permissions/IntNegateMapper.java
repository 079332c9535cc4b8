package com.brinetia.onboarding.view.compose.screen.permissions;

import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Function1;

/**
 * Offset mapper that negates its input, for example 120 becomes -120, so exiting content slides
 * out the opposite way.
 */
@Metadata
final class IntNegateMapper extends FunctionBase<Integer> implements Function1<Integer, Integer> {
    public static final IntNegateMapper INSTANCE = new IntNegateMapper();

    @Override
    public final Object invoke(Object value) {
        return -((Number) value).intValue();
    }

    public IntNegateMapper() {
        super(1);
    }
}

/*
 * One-argument Boolean callback that unboxes its argument and returns Unit with no other effect; a
 * null argument fails at the unboxing.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@Metadata
final class PermissionsNoOpBooleanHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public PermissionsNoOpBooleanHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        return Unit.INSTANCE;
    }
}

/*
 * Boolean callback that unboxes its argument, failing on null, and then throws a
 * NullPointerException instead of returning.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

@Metadata
final class PermissionsBooleanStub extends Lambda<Unit> implements Function1<Boolean, Unit> {

    protected PermissionsBooleanStub() {
        super(0);
    }

    @Override
    public final Object invoke(Object p) {
        ((Boolean) p).booleanValue();
        throw null;
    }
}

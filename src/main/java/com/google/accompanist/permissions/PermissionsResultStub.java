/*
 * Callback for a map of permission results that checks the map is non-null and then throws a
 * NullPointerException, so it never returns; a null map fails at the check instead.
 */
package com.google.accompanist.permissions;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@Metadata
final class PermissionsResultStub extends Lambda<Unit> implements Function1<Map<String, Boolean>, Unit> {

    protected PermissionsResultStub() {
        super(0);
    }

    @Override
    public final Object invoke(Object p) {
        Map permissionsResult = (Map) p;
        Intrinsics.checkParameterNotNull(permissionsResult, "permissionsResult");
        throw null;
    }
}

/*
 * Permission-result map callback with no effect beyond its null check: a null map throws, and any
 * other map, even an empty one, just yields Unit.
 */
package com.google.accompanist.permissions;

import java.util.Map;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

@Metadata
final class PermissionsResultMapListener extends Lambda<Unit> implements Function1<Map<String, ? extends Boolean>, Unit> {

    protected PermissionsResultMapListener() {
        super(0);
    }

    @Override
    public final Object invoke(Object p) {
        Map it = (Map) p;
        Intrinsics.checkParameterNotNull(it, "it");
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument function typed to return Boolean whose invoke never yields a value: each call
 * throws a NullPointerException.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

@Metadata
final class PermissionsDeniedSupplier extends Lambda<Boolean> implements Function0<Boolean> {

    protected PermissionsDeniedSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        throw null;
    }
}

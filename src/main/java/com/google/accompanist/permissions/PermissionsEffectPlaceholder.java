/*
 * Effect body for a DisposableEffect scope: a null scope fails the parameter check, and any other
 * scope reaches a NullPointerException, so no disposal result is ever returned.
 */
package com.google.accompanist.permissions;

import kotlin.Metadata;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata
final class PermissionsEffectPlaceholder extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {

    protected PermissionsEffectPlaceholder() {
        super(0);
    }

    @Override
    public final Object invoke(Object n) {
        DisposableEffectScope DisposableEffect = (DisposableEffectScope) n;
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        throw null;
    }
}

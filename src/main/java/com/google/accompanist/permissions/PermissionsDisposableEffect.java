package com.google.accompanist.permissions;

import unnamed.ComposeMarker;
import unnamed.EffectResult;
import unnamed.EffectScope;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;

@ComposeMarker
final class PermissionsDisposableEffect extends FunctionBase<EffectResult> implements Function1<EffectScope, EffectResult> {

    protected PermissionsDisposableEffect() {
        super(0);
    }

    @Override
    public final Object invoke(Object n) {
        EffectScope DisposableEffect = (EffectScope) n;
        // The receiver is the DisposableEffect scope; a null scope fails here, and the error names
        // $this$DisposableEffect.
        Intrinsics.checkParameterNotNull(DisposableEffect, "$this$DisposableEffect");
        throw null;
    }
}

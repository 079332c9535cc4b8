package com.brinetia.ui.view.dialog;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.MutableValue;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Writes false into dismissState. Calling it again only rewrites the same value.
 */
@KotlinMetadata
final class DismissAction extends LambdaBase<Unit> implements Function0<Unit> {
    public final MutableValue dismissState;

    public DismissAction(MutableValue dismissState) {
        super(0);
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        dismissState.setValue(Boolean.FALSE);
        return Unit.a;
    }
}

package com.brinetia.ui.view.dialog;

import android.content.Context;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.MutableValue;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Confirm handler. It either runs onConfirm with context and then onDismiss, or, when dismissOnly
 * is set, only marks confirmedState true.
 */
@KotlinMetadata
final class ConfirmAction extends LambdaBase<Unit> implements Function0<Unit> {
    public final boolean dismissOnly;
    public final Function1 onConfirm;
    public final Context context;
    public final Function0 onDismiss;
    public final MutableValue confirmedState;

    public ConfirmAction(boolean dismissOnly, Function1 onConfirm, Context context, Function0 onDismiss, MutableValue confirmedState) {
        super(0);
        this.dismissOnly = dismissOnly;
        this.onConfirm = onConfirm;
        this.context = context;
        this.onDismiss = onDismiss;
        this.confirmedState = confirmedState;
    }

    @Override
    public final Object invoke() {
        if (!dismissOnly) {
            // onConfirm runs first; if it throws, onDismiss is never reached.
            onConfirm.invoke(context);
            onDismiss.invoke();
        } else {
            // In this branch neither onConfirm nor onDismiss is called.
            confirmedState.setValue(Boolean.TRUE);
        }
        return Unit.a;
    }
}

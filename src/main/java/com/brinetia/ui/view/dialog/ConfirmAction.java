/*
 * Runs one of two paths. When dismissOnly is false, it calls onConfirm with the captured Context
 * and then onDismiss. When dismissOnly is true, it only sets confirmedState to TRUE and calls
 * neither callback.
 */
package com.brinetia.ui.view.dialog;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ConfirmAction extends Lambda implements Function0 {
    public final boolean dismissOnly;
    public final Function1 onConfirm;
    public final Context context;
    public final Function0 onDismiss;
    public final MutableState confirmedState;

    public ConfirmAction(boolean dismissOnly, Function1 onConfirm, Context context, Function0 onDismiss, MutableState confirmedState) {
        super(0);
        this.dismissOnly = dismissOnly;
        this.onConfirm = onConfirm;
        this.context = context;
        this.onDismiss = onDismiss;
        this.confirmedState = confirmedState;
    }

    @Override
    public final Object invoke() {
        // onConfirm runs first, so if it throws, onDismiss is never reached.
        if (!dismissOnly) {
            onConfirm.invoke(context);
            onDismiss.invoke();
        } else {
            // Neither callback runs on this branch, and the boxed TRUE is all that changes.
            confirmedState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Sets dismissState to FALSE and returns Unit, and calling it again leaves the value FALSE.
 */
package com.brinetia.ui.view.dialog;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class DismissAction extends Lambda implements Function0 {
    public final MutableState dismissState;

    public DismissAction(MutableState dismissState) {
        super(0);
        this.dismissState = dismissState;
    }

    @Override
    public final Object invoke() {
        dismissState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}

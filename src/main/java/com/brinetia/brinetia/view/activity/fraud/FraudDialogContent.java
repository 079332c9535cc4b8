/*
 * Forwards the stored state and callbacks to FraudScreen, ignoring the change value it is invoked
 * with, and passes flags with bit 0 set.
 */
package com.brinetia.brinetia.view.activity.fraud;

import androidx.compose.runtime.Composer;
import unnamed.FraudUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FraudDialogContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final FraudUiState state;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final int flags;

    public FraudDialogContent(FraudUiState state, Function0 onDismiss, Function0 onAction, int flags) {
        super(2);
        this.state = state;
        this.onDismiss = onDismiss;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // flags | 1 sets bit 0 and keeps the other bits; for example 6 becomes 7 and 7 stays 7.
        FraudScreens.FraudScreen(this.state, this.onDismiss, this.onAction, composer, this.flags | 1);
        return Unit.INSTANCE;
    }
}

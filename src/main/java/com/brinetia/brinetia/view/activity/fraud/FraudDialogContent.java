package com.brinetia.brinetia.view.activity.fraud;

import unnamed.Composer;
import unnamed.FraudUiState;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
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
        // Bit 1 is forced on so the screen recomposes through this restart block instead of being
        // skipped.
        FraudScreens.FraudScreen(this.state, this.onDismiss, this.onAction, composer, this.flags | 1);
        return Unit.INSTANCE;
    }
}

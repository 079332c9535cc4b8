package com.brinetia.ui.view.text;

import unnamed.ComposeMarker;
import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Intrinsics;
import unnamed.MutableValue;
import unnamed.PressEvent;
import unnamed.Unit;

/**
 * Per-event handler that shrinks $scale while the press lasts.
 */
@ComposeMarker
final class PressShrinkLambda extends FunctionBase<Unit> implements Function1<PressEvent, Unit> {
    public final MutableValue $pressedState;
    public final MutableValue $scale;

    public PressShrinkLambda(MutableValue scale, MutableValue pressedState) {
        super(1);
        this.$scale = scale;
        this.$pressedState = pressedState;
    }

    @Override
    public final Object invoke(Object event) {
        PressEvent it = (PressEvent) event;
        Intrinsics.checkNotNullParameter(it, "it");
        // Shrinks the scale by 3% per event until it drops below one half
        if (it.isActive() && ((Number) this.$scale.getValue()).floatValue() >= 0.5F) {
            MutableValue scale = this.$scale;
            scale.set(((Number) scale.getValue()).floatValue() * 0.97F);
        } else {
            this.$pressedState.set(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}

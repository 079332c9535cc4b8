package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Click action that reports the inverse of the current muted value to onMuteChanged. It never
 * writes the muted state itself.
 */
@ComposeMarker
final class MuteToggleAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final Function1 $onMuteChanged;
    public final MutableState<Boolean> muted;

    @Override
    public final Unit invoke() {
        this.$onMuteChanged.invoke(!this.muted.getValue());
        return Unit.a;
    }

    public MuteToggleAction(MutableState<Boolean> muted, Function1 onMuteChanged) {
        super(0);
        this.muted = muted;
        this.$onMuteChanged = onMuteChanged;
    }
}

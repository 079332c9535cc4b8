/*
 * Click action that reports the opposite of the current muted value to $onMuteChanged. It leaves
 * the muted state itself unchanged.
 */
package com.brinetia.ui.view.video;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class MuteToggleAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1 $onMuteChanged;
    public final MutableState<Boolean> muted;

    @Override
    public final Unit invoke() {
        // A null value in the state throws NullPointerException while it is being negated.
        this.$onMuteChanged.invoke(!this.muted.getValue());
        return Unit.INSTANCE;
    }

    public MuteToggleAction(MutableState<Boolean> muted, Function1 onMuteChanged) {
        super(0);
        this.muted = muted;
        this.$onMuteChanged = onMuteChanged;
    }
}

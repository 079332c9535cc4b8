/*
 * Zero-argument callback that flips the Boolean held in a Compose MutableState each time it runs,
 * so false becomes true and true becomes false, and then returns Unit.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

final class ToggleValueAction extends Lambda<Unit> implements Function0<Unit> {
    public final MutableState state;

    ToggleValueAction(MutableState state) {
        super(0);
        this.state = state;
    }

    @Override // unnamed.k27
    public final Unit invoke() {
        MutableState state = this.state;
        // The state must hold a non-null Boolean, because another type fails the cast and null
        // fails unboxing.
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}

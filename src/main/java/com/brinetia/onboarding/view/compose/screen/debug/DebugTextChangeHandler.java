/*
 * Change callback that writes each new string into the captured MutableState, so anything reading
 * that state sees the latest typed text.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DebugTextChangeHandler extends Lambda implements Function1 {
    public final MutableState textState;

    public DebugTextChangeHandler(MutableState textState) {
        super(1);
        this.textState = textState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // A null argument throws here, before the state is touched, so this path never writes null
        // into the state.
        Intrinsics.checkNotNullParameter(text, "it");
        this.textState.setValue(text);
        return Unit.INSTANCE;
    }
}

/*
 * Stores each string it receives in the captured MutableState and replaces the previous value. An
 * identical string is written again.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DebugTextSubmitHandler extends Lambda implements Function1 {
    public final MutableState textState;

    public DebugTextSubmitHandler(MutableState textState) {
        super(1);
        this.textState = textState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // Null input fails this check with an exception and leaves the stored text unchanged.
        Intrinsics.checkNotNullParameter(text, "it");
        this.textState.setValue(text);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that repeats a DebugInputField call. It stores the text, the value-change and
 * action callbacks and the changed flags, and calls DebugInputField again with them on the
 * Composer it is given. Its second argument is unboxed and otherwise ignored.
 */
package com.brinetia.onboarding.view.compose.screen.debug;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Restart lambda that re-invokes DebugStringField with the captured text and callbacks.
 */
final class DebugStringFieldWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 onAction;
    public final Function1 onValueChange;
    public final String text;

    public DebugStringFieldWrapper(String text, Function1 onValueChange, Function0 onAction, int changed) {
        super(2);
        this.text = text;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.$$changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The argument order must match DebugInputField: text, change callback, then action
        // callback. The flags have their lowest bit set, so 2 becomes 3.
        DebugScreenContentKt.DebugInputField(this.text, this.onValueChange, this.onAction, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}

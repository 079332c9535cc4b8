/*
 * Holds the arguments of one ShakeDetectorKt.ShakeDetector call: a context, a lifecycle owner, a
 * callback and two flag words. Each invoke casts its first argument to Composer, ignores the
 * second, and repeats the call, so the detector can be recomposed by itself.
 */
package com.brinetia.ui.view.input;

import android.content.Context;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

final class InputFieldWrapper extends Lambda implements Function2 {
    public final Context $context;
    public final LifecycleOwner $inputState;
    public final Function0 $onAction;
    public final int $$changed;
    public final int $$default;

    public InputFieldWrapper(Context context, LifecycleOwner inputState, Function0 function0, int i, int i2) {
        super(2);
        this.$context = context;
        this.$inputState = inputState;
        this.$onAction = function0;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only $$changed gets bit 0 or-ed in; $$default is passed through exactly as it was
        // captured.
        ShakeDetectorKt.ShakeDetector(this.$context, this.$inputState, this.$onAction, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}

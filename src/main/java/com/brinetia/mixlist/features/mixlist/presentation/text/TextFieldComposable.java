/*
 * Stores all the arguments of MixlistTextKt.ItemContainer and repeats that call when invoked with
 * a Composer. The two Function3 values and the Function1 are passed through unchanged, and the
 * stored objects are reused on every call.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import unnamed.d0a;
import androidx.compose.ui.Modifier;
final class TextFieldComposable extends Lambda<Unit> implements Function2 {
    public final d0a modifier;
    public final Modifier textStyle;
    /**
     * Passed as ItemContainer's third argument; trailing goes in fifth place, after onValueChange.
     */
    public final Function3 placeholder;
    public final Function1 onValueChange;
    public final Function3 trailing;
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument; only changedFlags is adjusted.
     */
    public final int defaultFlags;

    public TextFieldComposable(d0a modifier, Modifier textStyle, Function3 composableLambda, Function1 function1, Function3 composableLambda2, int changedFlags, int defaultFlags) {
        super(2);
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.placeholder = composableLambda;
        this.onValueChange = function1;
        this.trailing = composableLambda2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // changedFlags has its lowest bit set before the call, so 8 becomes 9.
        MixlistTextKt.ItemContainer(modifier, textStyle, placeholder, onValueChange, trailing, composer, changedFlags | 1, defaultFlags);
        return Unit.INSTANCE;
    }
}

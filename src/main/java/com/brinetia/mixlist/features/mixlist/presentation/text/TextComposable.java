/*
 * Keeps a TextState, a one-argument callback and a flag word, and calls
 * MixlistTextKt.MixlistHeader with them whenever it is invoked with a Composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.TextState;
import kotlin.Unit;
final class TextComposable extends Lambda<Unit> implements Function2 {
    public final TextState state;
    public final Function1 onChange;
    public final int changedFlags;

    public TextComposable(TextState state, Function1 function1, int changedFlags) {
        super(2);
        this.state = state;
        this.onChange = function1;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of changedFlags is set for the call, so a stored 0 reaches MixlistHeader
        // as 1.
        MixlistTextKt.MixlistHeader(state, onChange, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }
}

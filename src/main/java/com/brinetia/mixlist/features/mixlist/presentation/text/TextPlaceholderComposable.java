/*
 * Calls MixlistTextKt.GemBoostHeader with the invoke Composer and the stored flags, setting the
 * lowest bit of the flags first, so 0 becomes 1.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class TextPlaceholderComposable extends Lambda<Unit> implements Function2 {
    public final int flags;

    public TextPlaceholderComposable(int flags) {
        super(2);
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MixlistTextKt.GemBoostHeader(composer, flags | 1);
        return Unit.INSTANCE;
    }
}

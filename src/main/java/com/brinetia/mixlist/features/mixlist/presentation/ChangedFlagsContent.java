/*
 * Calls MixlistPreview whenever invoked with a Composer, forwarding the captured flags with bit 0
 * set, so 0 becomes 1. The int argument is ignored.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ChangedFlagsContent extends Lambda implements Function2 {
    public final int changedFlags;

    public ChangedFlagsContent(int i) {
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MixlistScreenComposables.MixlistPreview(composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

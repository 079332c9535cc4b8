/*
 * Calls showErrorDialog with the captured event and retry callback whenever invoked with a
 * Composer, forwarding the flags with bit 0 set, so 4 becomes 5.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.MixlistEvent;
import kotlin.Unit;
final class ErrorStateContent extends Lambda implements Function2 {
    /**
     * The event handed to showErrorDialog, stored as given with no null check.
     */
    public final MixlistEvent event;
    public final Function0 onRetry;
    public final int changedFlags;

    public ErrorStateContent(MixlistEvent mixlistEvent, Function0 function0, int i) {
        this.event = mixlistEvent;
        this.onRetry = function0;
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MixlistScreenComposables.showErrorDialog(this.event, this.onRetry, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

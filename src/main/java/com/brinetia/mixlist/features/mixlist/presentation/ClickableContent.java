/*
 * Calls showErrorState with the captured click callback whenever invoked with a Composer, setting
 * bit 0 of the flags. The int argument is ignored.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ClickableContent extends Lambda implements Function2 {
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The arguments come flags first and callback second, the reverse of the field order.
     */
    public ClickableContent(int i, Function0 function0) {
        this.onClick = function0;
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MixlistScreenComposables.showErrorState(this.onClick, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

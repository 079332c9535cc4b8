/*
 * Calls MixlistScreen for the captured view model whenever invoked with a Composer. It passes
 * changedFlags with bit 0 set, so 2 becomes 3, and defaultFlags as stored; the int argument is
 * ignored.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class ViewModelStateContent extends Lambda implements Function2 {
    public final MixlistViewModel viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public ViewModelStateContent(MixlistViewModel mixlistViewModel, int i, int i2) {
        this.viewModel = mixlistViewModel;
        this.changedFlags = i;
        this.defaultFlags = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        MixlistScreenComposables.MixlistScreen(this.viewModel, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

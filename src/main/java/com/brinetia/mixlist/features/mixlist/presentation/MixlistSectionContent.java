/*
 * Calls renderMixlistState with the captured screen state, view model, impression tracker and
 * reporter whenever invoked with a Composer.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter;
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.MixlistScreenState;
import kotlin.Unit;
final class MixlistSectionContent extends Lambda implements Function2 {
    /**
     * Captured once at construction, so a newer state reaches the render call only through a new
     * instance.
     */
    public final MixlistScreenState state;
    public final MixlistViewModel viewModel;
    public final ImpressionTracker impressionTracker;
    public final ImpressionReporter impressionReporter;
    public final int changedFlags;
    /**
     * Forwarded as stored, while changedFlags gets bit 0 set before the call.
     */
    public final int defaultFlags;

    public MixlistSectionContent(MixlistScreenState mixlistScreenState, MixlistViewModel mixlistViewModel, ImpressionTracker impressionTracker, ImpressionReporter impressionReporter, int i, int i2) {
        this.state = mixlistScreenState;
        this.viewModel = mixlistViewModel;
        this.impressionTracker = impressionTracker;
        this.impressionReporter = impressionReporter;
        this.changedFlags = i;
        this.defaultFlags = i2;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Copies the fields into locals before the call. Nothing is altered except the flags, so a
        // changedFlags of 16 is passed as 17.
        MixlistScreenState mixlistScreenState = this.state;
        MixlistViewModel mixlistViewModel = this.viewModel;
        ImpressionTracker impressionTracker = this.impressionTracker;
        MixlistScreenComposables.renderMixlistState(mixlistScreenState, mixlistViewModel, impressionTracker, this.impressionReporter, composer, this.changedFlags | 1, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Calls renderMixlistItems whenever invoked with a Composer, passing the list state, both item
 * lists, the impression tracker and reporter, and the title exactly as captured.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter;
import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class MixlistScreenContent extends Lambda implements Function2 {
    public final androidx.compose.foundation.lazy.LazyListState listState;
    /**
     * Passed as the first list argument, ahead of secondaryItems; the two lists are neither merged
     * nor checked here.
     */
    public final kotlinx.collections.immutable.ImmutableList primaryItems;
    public final kotlinx.collections.immutable.ImmutableList secondaryItems;
    /**
     * The tracker and the reporter are handed over together, and this class calls neither of them.
     */
    public final ImpressionTracker impressionTracker;
    public final ImpressionReporter impressionReporter;
    public final String title;
    public final int changedFlags;

    public MixlistScreenContent(androidx.compose.foundation.lazy.LazyListState lazyListState, kotlinx.collections.immutable.ImmutableList immutableList, kotlinx.collections.immutable.ImmutableList immutableList2, ImpressionTracker impressionTracker, ImpressionReporter impressionReporter, String str, int i) {
        this.listState = lazyListState;
        this.primaryItems = immutableList;
        this.secondaryItems = immutableList2;
        this.impressionTracker = impressionTracker;
        this.impressionReporter = impressionReporter;
        this.title = str;
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the flags change: bit 0 is set, so 6 becomes 7. The int argument supplied with the
        // Composer is discarded.
        MixlistScreenComposables.renderMixlistItems(this.listState, this.primaryItems, this.secondaryItems, this.impressionTracker, this.impressionReporter, this.title, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

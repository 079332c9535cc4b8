/*
 * Holds every argument of GameItemsListKt.GameItemsList and replays that call when invoked. The
 * invocation's first argument is placed after impressionTracker, and flags is the only value
 * altered.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRowSection extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function2<unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final int selectedIndex;

    public final unnamed.d0a arrangement;

    public final String title;

    public final long timestamp;
    public final String subtitle;

    /**
     * The tracker reference is passed through unchanged and is never read by this class.
     */
    public final com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker;

    public final int flags;

    public final int flags1;

    /**
     * Nothing is validated here, so a null list or an out-of-range selectedIndex reaches
     * GameItemsList as given.
     */
    public MixlistRowSection(kotlinx.collections.immutable.ImmutableList items, androidx.compose.foundation.lazy.LazyListState lazyState, int selectedIndex, unnamed.d0a arrangement,
                      String title, long timestamp, String subtitle,
                      com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker, int flags,
                      int flags1) {
        super(2);
        this.items = items;
        this.lazyState = lazyState;
        this.selectedIndex = selectedIndex;
        this.arrangement = arrangement;
        this.title = title;
        this.timestamp = timestamp;
        this.subtitle = subtitle;
        this.impressionTracker = impressionTracker;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        int v1 = ((java.lang.Number) p2).intValue();
        // flags | 1 always sets bit 0, so stored flags 8 arrive as 9 and flags 1 stays 1. flags1
        // passes as stored, and the p2 integer does not reach the call.
        GameItemsListKt.GameItemsList(this.items, this.lazyState, this.selectedIndex, this.arrangement, this.title, this.timestamp, this.subtitle, this.impressionTracker, ((unnamed.xs2) p1), this.flags | 1, this.flags1);
        return unnamed.Unit.INSTANCE;
    }
}

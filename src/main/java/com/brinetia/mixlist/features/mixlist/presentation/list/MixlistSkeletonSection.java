/*
 * Holds the arguments of GameListSectionKt.GameListSection, including a start id, an end id and a
 * title. It repeats that call on invoke, with the invocation's first argument placed after
 * impressionTracker.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistSkeletonSection extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function2<unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final int selectedIndex;

    public final unnamed.d0a arrangement;

    /**
     * Both ids are passed unchanged and in this order, and they are not compared here.
     */
    public final long startId;
    public final long endId;
    public final String title;
    public final com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker;

    public final int flags;

    public final int flags1;

    /**
     * Arguments are stored as given, so a null list or tracker reaches GameListSection unchanged.
     */
    public MixlistSkeletonSection(kotlinx.collections.immutable.ImmutableList items, androidx.compose.foundation.lazy.LazyListState lazyState, int selectedIndex,
                           unnamed.d0a arrangement, long startId, long endId,
                           String title, com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker, int flags,
                           int flags1) {
        super(2);
        this.items = items;
        this.lazyState = lazyState;
        this.selectedIndex = selectedIndex;
        this.arrangement = arrangement;
        this.startId = startId;
        this.endId = endId;
        this.title = title;
        this.impressionTracker = impressionTracker;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        int v1 = ((java.lang.Number) p2).intValue();
        // flags | 1 sets bit 0, turning stored flags 10 into 11. flags1 goes through as stored,
        // and the p2 integer does not reach the call.
        GameListSectionKt.GameListSection(this.items, this.lazyState, this.selectedIndex, this.arrangement, this.startId, this.endId, this.title, this.impressionTracker, ((unnamed.xs2) p1), this.flags | 1, this.flags1);
        return unnamed.Unit.INSTANCE;
    }
}

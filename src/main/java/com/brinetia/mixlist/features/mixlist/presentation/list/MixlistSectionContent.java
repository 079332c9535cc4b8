/*
 * Replays a call to LazyMixListKt.LazyMixList with the stored list state, arrangement, selected
 * index, impression tracker, click handler, and header, footer and empty functions. The
 * invocation's first argument is inserted before the two flag words.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistSectionContent extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function2<unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final unnamed.d0a arrangement;

    public final int selectedIndex;

    /**
     * Typed as ImpressionTracker, unlike the ImpressionReporter that the other section classes
     * here carry.
     */
    public final com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker impressionState;

    public final unnamed.Function2 onItemClick;

    public final unnamed.Function3 header;

    public final unnamed.Function1 footer;

    public final unnamed.Function1 empty;

    public final int flags;

    public final int flags1;

    /**
     * Unlike the other section classes here, no item list is stored. Values are kept unchecked and
     * in LazyMixList's parameter order.
     */
    public MixlistSectionContent(androidx.compose.foundation.lazy.LazyListState lazyState, unnamed.d0a arrangement, int selectedIndex,
                          com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker impressionState, unnamed.Function2 onItemClick,
                          unnamed.Function3 header, unnamed.Function1 footer, unnamed.Function1 empty, int flags,
                          int flags1) {
        super(2);
        this.lazyState = lazyState;
        this.arrangement = arrangement;
        this.selectedIndex = selectedIndex;
        this.impressionState = impressionState;
        this.onItemClick = onItemClick;
        this.header = header;
        this.footer = footer;
        this.empty = empty;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        int v1 = ((java.lang.Number) p2).intValue();
        // flags | 1 sets bit 0, so 0 becomes 1 and 1 stays 1, while flags1 passes unchanged.
        LazyMixListKt.LazyMixList(this.lazyState, this.arrangement, this.selectedIndex, this.impressionState, this.onItemClick, this.header, this.footer, this.empty, ((unnamed.xs2) p1), this.flags | 1, this.flags1);
        return unnamed.Unit.INSTANCE;
    }
}

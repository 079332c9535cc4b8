/*
 * Stores the full argument set of GameItemsListScreenKt.GameItemsListScreen and repeats that call
 * on invoke. Compared with MixlistRowSection, it adds the onAction function and the view model.
 * The invocation's first argument goes after viewModel, just before the two flag words.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRowSectionWithActions extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function2<unnamed.xs2, java.lang.Integer, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final androidx.compose.foundation.lazy.LazyListState lazyState;
    public final int selectedIndex;

    public final unnamed.d0a arrangement;

    public final String title;

    public final long timestamp;
    public final String subtitle;

    /**
     * Passed straight to GameItemsListScreen and not invoked here.
     */
    public final unnamed.Function1 onAction;

    public final com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker;

    public final int flags;

    public final com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel;

    public final int flags1;

    /**
     * viewModel comes before flags in this constructor, though the fields are declared in another
     * order. Assignment is by name, so the field order has no effect.
     */
    public MixlistRowSectionWithActions(kotlinx.collections.immutable.ImmutableList items, androidx.compose.foundation.lazy.LazyListState lazyState, int selectedIndex,
                                 unnamed.d0a arrangement, String title, long timestamp, String subtitle,
                                 unnamed.Function1 onAction, com.brinetia.mixlist.features.mixlist.impression.ImpressionReporter impressionTracker, com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel, int flags,
                                 int flags1) {
        super(2);
        this.items = items;
        this.lazyState = lazyState;
        this.selectedIndex = selectedIndex;
        this.arrangement = arrangement;
        this.title = title;
        this.timestamp = timestamp;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.impressionTracker = impressionTracker;
        this.viewModel = viewModel;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        int v1 = ((java.lang.Number) p2).intValue();
        // Only flags changes, gaining bit 0, so stored flags 2 arrive as 3. flags1 passes as
        // stored, and the integer in p2 does not reach the call.
        GameItemsListScreenKt.GameItemsListScreen(this.items, this.lazyState, this.selectedIndex, this.arrangement, this.title, this.timestamp, this.subtitle, this.onAction, this.impressionTracker, this.viewModel, ((unnamed.xs2) p1), this.flags | 1, this.flags1);
        return unnamed.Unit.INSTANCE;
    }
}

/*
 * Applied to a horizontal list receiver, it passes the list size, a MixlistItemKeyLambda and a
 * ListElementAccessor built on the list, and a GameItemsComposable holding the list, six display
 * values and the view model.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRowItemsContent extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function1<unnamed.hq9, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final unnamed.d0a arrangement;

    public final int selectedIndex;

    public final String title;
    public final long timestamp;
    public final String subtitle;

    public final int columns;

    /**
     * The view model is passed into each GameItemsComposable and is not used here directly.
     */
    public final com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel;

    /**
     * Arguments are stored unchecked and in the order GameItemsComposable expects, so its call
     * mirrors this constructor one for one.
     */
    public MixlistRowItemsContent(kotlinx.collections.immutable.ImmutableList items, unnamed.d0a arrangement, int selectedIndex, String title, long timestamp,
              String subtitle, int columns, com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel) {
        super(1);
        this.items = items;
        this.arrangement = arrangement;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.timestamp = timestamp;
        this.subtitle = subtitle;
        this.columns = columns;
        this.viewModel = viewModel;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p0) {
        unnamed.hq9 v1 = (unnamed.hq9) p0;
        unnamed.Intrinsics.f(v1, "$this$HorizontalList");
        kotlinx.collections.immutable.ImmutableList vi = this.items;
        unnamed.d0a v1_1 = this.arrangement;
        int v2 = this.selectedIndex;
        String v3 = this.title;
        long v4 = this.timestamp;
        String v6 = this.subtitle;
        int vColumns = this.columns;
        com.brinetia.mixlist.features.mixlist.presentation.MixlistViewModel viewModel = this.viewModel;
        // The count is items.size(), so 4 items give 4 and an empty list gives 0. Unlike
        // MixlistRowBuilder, the timestamp sits between title and subtitle and the view model is
        // added last.
        v1.b((vi).size(), new MixlistItemKeyLambda(vi), new unnamed.ListElementAccessor(vi), unnamed.wr2.c(-1091073711, new GameItemsComposable(vi, v1_1, v2, v3, v4, v6, vColumns, viewModel), true));
        return unnamed.Unit.INSTANCE;
    }
}

/*
 * Same shape as MixlistRowBuilder, but uses GameItemContentLambda for keys, ListItemTypeMapper for
 * content types and MixlistRowItemContent for each item, all built on the stored list.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistRowContent extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function1<unnamed.hq9, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final int selectedIndex;

    public final unnamed.d0a arrangement;

    public final long scrollOffset;

    public final String title;

    public final String subtitle;

    public final int columns;

    /**
     * Values are stored unchecked, and selectedIndex and columns reach MixlistRowItemContent
     * exactly as given.
     */
    public MixlistRowContent(kotlinx.collections.immutable.ImmutableList items, int selectedIndex, unnamed.d0a arrangement, long scrollOffset, String title, String subtitle, int columns) {
        super(1);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.arrangement = arrangement;
        this.scrollOffset = scrollOffset;
        this.title = title;
        this.subtitle = subtitle;
        this.columns = columns;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        unnamed.hq9 v0 = (unnamed.hq9) p1;
        unnamed.Intrinsics.f(v0, "$this$HorizontalList");
        kotlinx.collections.immutable.ImmutableList vi = this.items;
        int v1 = this.selectedIndex;
        unnamed.d0a v2 = this.arrangement;
        long v3 = this.scrollOffset;
        String v5 = this.title;
        String v6 = this.subtitle;
        int vColumns = this.columns;
        // The count equals items.size(), so 3 items give 3 and an empty list gives 0. The number
        // -1091073711 is the same one MixlistRowBuilder and MixlistRowItemsContent pass to wr2.c.
        v0.b((vi).size(), new GameItemContentLambda(vi), new unnamed.ListItemTypeMapper(vi), unnamed.wr2.c(-1091073711, new unnamed.MixlistRowItemContent(vi, v1, v2, v3, v5, v6, vColumns), true));
        return unnamed.Unit.INSTANCE;
    }
}

/*
 * Adds one block of items to a horizontal list receiver. The count is the size of the stored list,
 * and the key, content-type and item-content objects are each built around that same list.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistPlaceholderRow extends unnamed.Lambda<unnamed.Unit> implements unnamed.Function1<unnamed.hq9, unnamed.Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final long seed;
    public final int selectedIndex;

    public MixlistPlaceholderRow(kotlinx.collections.immutable.ImmutableList items, long seed, int selectedIndex) {
        super(1);
        this.items = items;
        this.seed = seed;
        this.selectedIndex = selectedIndex;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        unnamed.hq9 v0 = (unnamed.hq9) p1;
        unnamed.Intrinsics.f(v0, "$this$HorizontalList");
        kotlinx.collections.immutable.ImmutableList vi = this.items;
        long v1 = this.seed;
        int v3 = this.selectedIndex;
        // PlaceholderRowItemContent takes selectedIndex before seed, the reverse of the field
        // order. An empty list passes a count of 0.
        v0.b((vi).size(), new ItemAtIndexLambda(vi), new unnamed.PlaceholderRowContentType(vi), unnamed.wr2.c(-632812321, new unnamed.PlaceholderRowItemContent(v3, v1, vi), true));
        return unnamed.Unit.INSTANCE;
    }
}

/*
 * Returns the id of the game inside a list entry whose content must be a GameItem. Unlike
 * ItemTitleSelector it has no IdItem case, so non-null content of another type fails with a
 * ClassCastException at the cast.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistItemTitleGetter extends unnamed.Lambda<java.lang.Object> implements unnamed.Function1<unnamed.ListEntry<unnamed.GameItem>, java.lang.Object> {
    public static final MixlistItemTitleGetter instance = new MixlistItemTitleGetter();

    public MixlistItemTitleGetter() {
        super(1);
    }

    private String invoke(unnamed.ListEntry it) {
        unnamed.Intrinsics.f(it, "it");
        return ((unnamed.GameItem) it.content).game.id;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object p1) {
        return this.invoke(((unnamed.ListEntry) p1));
    }
}

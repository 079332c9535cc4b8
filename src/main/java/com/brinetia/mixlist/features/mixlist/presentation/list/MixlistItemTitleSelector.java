/*
 * Two-argument form of the MixlistItemTitleGetter lookup: the position is unboxed and ignored, and
 * the entry's content is cast to GameItem and its game's id returned.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class MixlistItemTitleSelector extends unnamed.Lambda<java.lang.Object> implements unnamed.Function2<java.lang.Integer, unnamed.ListEntry<unnamed.GameItem>, java.lang.Object> {
    public static final MixlistItemTitleSelector instance = new MixlistItemTitleSelector();

    public MixlistItemTitleSelector() {
        super(2);
    }

    private String invoke(int idx, unnamed.ListEntry item) {
        unnamed.Intrinsics.f(item, "item");
        return ((unnamed.GameItem) item.content).game.id;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a Number fails here with a ClassCastException.
        return this.invoke(((java.lang.Number) p1).intValue(), (unnamed.ListEntry) p2);
    }
}

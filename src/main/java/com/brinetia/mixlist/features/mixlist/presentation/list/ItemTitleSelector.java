/*
 * Maps a list entry to the id string of its content by checking the content's runtime type. A
 * GameItem yields its game's id, an IdItem yields its own id, and any other type throws. The
 * position argument plays no part in the result.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

@unnamed.d6b
final class ItemTitleSelector extends unnamed.Lambda<java.lang.Object> implements unnamed.Function2<java.lang.Integer, unnamed.ListEntry<unnamed.MixlistItem>, java.lang.Object> {
    public static final ItemTitleSelector instance = new ItemTitleSelector();

    public ItemTitleSelector() {
        super(2);
    }

    private String invoke(int idx, unnamed.ListEntry item) {
        unnamed.Intrinsics.f(item, "item");
        unnamed.MixlistItem v0 = (unnamed.MixlistItem) item.content;
        if (v0 instanceof unnamed.GameItem) {
            return ((unnamed.GameItem) v0).game.id;
        }
        if (v0 instanceof unnamed.IdItem) {
            return ((unnamed.IdItem) v0).id;
        }

        // Reached for any content that is neither GameItem nor IdItem, including null content,
        // since instanceof is false for null.
        throw new IllegalStateException("Unknown item type");
    }

    @Override // unnamed.Function2
    public final Object invoke(Object p1, Object p2) {
        return this.invoke(((java.lang.Number) p1).intValue(), (unnamed.ListEntry) p2);
    }
}

package com.brinetia.brinetia.recycler.viewHolder.game;

import unnamed.CategoryItem;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ItemTextSupplier extends Lambda<String> implements Function0<String> {
    public final CategoryViewHolder holder;

    @Override
    public final Object invoke() {
        // The cast fails if the holder's item is not a CategoryItem; a null item falls through to
        // "".
        CategoryItem item = (CategoryItem) holder.item;
        String string = item != null ? item.getName() : null;
        // Returns the category name, never null, so callers need no null check.
        return string == null ? "" : string;
    }

    public ItemTextSupplier(CategoryViewHolder categoryViewHolder) {
        super(0);
        this.holder = categoryViewHolder;
    }
}

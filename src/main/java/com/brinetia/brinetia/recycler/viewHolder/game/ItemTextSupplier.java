package com.brinetia.brinetia.recycler.viewHolder.game;

import com.brinetia.brinetia.model.models.game.Category;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class ItemTextSupplier extends Lambda<String> implements Function0<String> {
    public final CategoryViewHolder holder;

    @Override
    public final String invoke() {
        // A null item falls through to "".
        Category item = holder.getMItem();
        String emoji = item != null ? item.getEmoji() : null;
        // Returns the category's emoji, never null, so callers need no null check.
        return emoji == null ? "" : emoji;
    }

    public ItemTextSupplier(CategoryViewHolder categoryViewHolder) {
        super(0);
        this.holder = categoryViewHolder;
    }
}

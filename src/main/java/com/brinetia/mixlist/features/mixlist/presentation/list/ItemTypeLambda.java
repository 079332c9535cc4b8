package com.brinetia.mixlist.features.mixlist.presentation.list;

import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.ItemWrapper;
import unnamed.Lambda;
import unnamed.ListItemData;
import unnamed.Metadata;

/**
 * Yields the same info key as ItemKeyLambda, so the content type equals the item key.
 */
@Metadata
final class ItemTypeLambda extends Lambda<Object> implements Function2<Integer, ItemWrapper<ListItemData>, Object> {
    public static final ItemTypeLambda INSTANCE = new ItemTypeLambda();

    public ItemTypeLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ItemWrapper item = (ItemWrapper) obj2;
        Intrinsics.f(item, "item");
        // Returns the key only; the position argument has no effect on the type.
        return ((ListItemData) item.value).info.key;
    }
}

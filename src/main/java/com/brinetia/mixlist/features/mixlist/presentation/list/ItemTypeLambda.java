/*
 * Takes an integer position and an ItemWrapper and returns the key from the info of the wrapped
 * ListItemData; the position plays no part.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemWrapper;
import kotlin.jvm.internal.Lambda;
import unnamed.ListItemData;
final class ItemTypeLambda extends Lambda<Object> implements Function2<Integer, ItemWrapper<ListItemData>, Object> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ItemTypeLambda INSTANCE = new ItemTypeLambda();

    public ItemTypeLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ItemWrapper item = (ItemWrapper) obj2;
        Intrinsics.f(item, "item");
        // A value that is not ListItemData fails here with ClassCastException.
        return ((ListItemData) item.value).info.key;
    }
}

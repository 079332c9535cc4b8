/*
 * Maps an integer position and an ItemWrapper to the key stored in the info of the wrapped
 * ListItemData, ignoring the position.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemWrapper;
import kotlin.jvm.internal.Lambda;
import unnamed.ListItemData;
final class ItemKeyLambda extends Lambda<Object> implements Function2<Integer, ItemWrapper<ListItemData>, Object> {
    /**
     * One shared instance suffices because the lambda keeps no state.
     */
    public static final ItemKeyLambda INSTANCE = new ItemKeyLambda();

    public ItemKeyLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        ItemWrapper item = (ItemWrapper) obj2;
        Intrinsics.f(item, "item");
        // The cast throws ClassCastException if the wrapper holds something other than
        // ListItemData.
        return ((ListItemData) item.value).info.key;
    }
}

/*
 * A shared key function for list items: given an index and a MixlistLayoutItem, it returns the
 * item's id and ignores the index.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import com.brinetia.mixlist.features.mixlist.model.layout.MixlistLayoutItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
final class ItemIdSelector extends Lambda implements Function2 {
    public static final ItemIdSelector INSTANCE = new ItemIdSelector();

    public ItemIdSelector() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        MixlistLayoutItem item = (MixlistLayoutItem) obj2;
        // A null item throws here instead of yielding a null key.
        Intrinsics.checkNotNullParameter(item, "item");
        return item.id;
    }
}

/*
 * Calls renderLazyList with four item lists, the list state, the item type map, the click callback
 * and the title, all captured at construction, whenever invoked with a Composer. The int argument
 * is ignored.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import java.util.Map;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
final class MixlistSectionsContent extends Lambda implements Function2 {
    /**
     * The four lists reach renderLazyList in field order: items, pinnedItems, boostedItems, then
     * keepPlayingItems. Swapping two constructor arguments of the same type still compiles, so the
     * order must be kept by hand.
     */
    public final kotlinx.collections.immutable.ImmutableList items;
    public final kotlinx.collections.immutable.ImmutableList pinnedItems;
    public final kotlinx.collections.immutable.ImmutableList boostedItems;
    public final kotlinx.collections.immutable.ImmutableList keepPlayingItems;
    /**
     * The list's scroll state, passed untouched.
     */
    public final androidx.compose.foundation.lazy.LazyListState itemScope;
    /**
     * Forwarded by reference; this class neither reads nor copies it.
     */
    public final Map itemTypes;
    /**
     * Only passed on, never invoked here.
     */
    public final Function1 onItemClick;
    public final String title;
    public final int changedFlags;

    public MixlistSectionsContent(kotlinx.collections.immutable.ImmutableList immutableList, kotlinx.collections.immutable.ImmutableList immutableList2, kotlinx.collections.immutable.ImmutableList immutableList3, kotlinx.collections.immutable.ImmutableList immutableList4, androidx.compose.foundation.lazy.LazyListState lazyListState, Map map, Function1 function1, String str, int i) {
        this.items = immutableList;
        this.pinnedItems = immutableList2;
        this.boostedItems = immutableList3;
        this.keepPlayingItems = immutableList4;
        this.itemScope = lazyListState;
        this.itemTypes = map;
        this.onItemClick = function1;
        this.title = str;
        this.changedFlags = i;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        kotlinx.collections.immutable.ImmutableList immutableList = this.items;
        kotlinx.collections.immutable.ImmutableList immutableList2 = this.pinnedItems;
        kotlinx.collections.immutable.ImmutableList immutableList3 = this.boostedItems;
        kotlinx.collections.immutable.ImmutableList immutableList4 = this.keepPlayingItems;
        androidx.compose.foundation.lazy.LazyListState lazyListState = this.itemScope;
        Map map = this.itemTypes;
        Function1 function1 = this.onItemClick;
        String str = this.title;
        // The flags get bit 0 set before the call, so 10 becomes 11; everything else is passed as
        // stored.
        MixlistScreenComposables.renderLazyList(immutableList, immutableList2, immutableList3, immutableList4, lazyListState, map, function1, str, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}

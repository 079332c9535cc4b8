/*
 * Builds the rows of a LazyColumn from a list of layout items, one row per item. Each row takes
 * its key and content type from that same list, and one MixlistItemRenderer draws the rows using
 * all the captured lists, the type map, the title, the flags and the click callback. A nested
 * table maps MixlistItemType constants to switch case numbers.
 */
package com.brinetia.mixlist.features.mixlist.presentation;

import java.util.Map;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.ContentTypeLambda;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import unnamed.MixlistItemRenderer;
import unnamed.MixlistItemType;
import kotlin.Unit;
final class MixlistLazyColumnContent extends Lambda implements Function1 {
    /**
     * Drives the row count, so an empty list registers no rows.
     */
    public final kotlinx.collections.immutable.ImmutableList layoutItems;
    public final Map itemTypes;
    public final kotlinx.collections.immutable.ImmutableList pinnedItems;
    public final kotlinx.collections.immutable.ImmutableList boostedItems;
    public final String title;
    public final int changedFlags;
    public final Function1 onItemClick;
    public final kotlinx.collections.immutable.ImmutableList navigationItems;

    public MixlistLazyColumnContent(kotlinx.collections.immutable.ImmutableList immutableList, Map map, kotlinx.collections.immutable.ImmutableList immutableList2, kotlinx.collections.immutable.ImmutableList immutableList3, String str, int i, Function1 function1, kotlinx.collections.immutable.ImmutableList immutableList4) {
        this.layoutItems = immutableList;
        this.itemTypes = map;
        this.pinnedItems = immutableList2;
        this.boostedItems = immutableList3;
        this.title = str;
        this.changedFlags = i;
        this.onItemClick = function1;
        this.navigationItems = immutableList4;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        // The receiver must be the LazyColumn scope; a null throws before any row is registered.
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        kotlinx.collections.immutable.ImmutableList immutableList = this.layoutItems;
        Map map = this.itemTypes;
        kotlinx.collections.immutable.ImmutableList immutableList2 = this.pinnedItems;
        kotlinx.collections.immutable.ImmutableList immutableList3 = this.boostedItems;
        String str = this.title;
        int i = this.changedFlags;
        Function1 function1 = this.onItemClick;
        kotlinx.collections.immutable.ImmutableList immutableList4 = this.navigationItems;
        // The key lambda, the content type lambda and the renderer all read the same list, so row
        // indices line up with layoutItems. The renderer is wrapped in a tracked composable lambda
        // under a fixed key.
        lazyListScope.items(immutableList.size(), new IndexedItemLambda(immutableList), new ContentTypeLambda(immutableList), ComposableLambdaKt.composableLambda(-1091073711, new MixlistItemRenderer(immutableList, map, immutableList2, immutableList3, str, i, function1, immutableList4), true));
        return Unit.INSTANCE;
    }

    /**
     * A lookup from a MixlistItemType ordinal to a case number from 1 to 8, used for switching on
     * that enum.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$unnamed$MixlistItemType;

        static {
            // Sized to the enum's constants at runtime. Slots not assigned below stay 0, a value
            // no case number uses.
            int[] iArr = new int[MixlistItemType.values().length];
            // Each assignment is guarded, so a constant missing at runtime leaves its slot at 0
            // instead of failing class setup. For example, whatever ordinal Boosted has, that slot
            // holds 2.
            try {
                iArr[MixlistItemType.Pinned.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.Boosted.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.GemBoosted.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.KeepPlaying.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.GameList.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.Game.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.ComingSoon.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[MixlistItemType.Navigation.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$MixlistItemType = iArr;
        }
    }
}

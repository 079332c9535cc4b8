/*
 * Builds the body of a horizontal lazy list from an immutable list and a fixed set of display
 * settings. The constructor captures the list and settings. invoke then gives the list's size and
 * three lambdas to the scope's b method: a ListItemLambda and a ContentTypeLambda, both built on
 * the same list, and a GameListItem holding every captured setting.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list;

import unnamed.ContentTypeLambda;
import kotlin.jvm.functions.Function1;
import unnamed.GameListItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import unnamed.d0a;
import androidx.compose.runtime.internal.ComposableLambdaKt;
/**
 * Takes one argument, the LazyListScope, which is why super receives an arity of 1.
 */
final class HorizontalListContent extends Lambda<Unit> implements Function1<LazyListScope, Unit> {
    public final kotlinx.collections.immutable.ImmutableList items;
    public final int index;
    public final d0a arrangement;
    public final long tint;
    public final String title;
    public final String label;
    public final int maxLines;

    public HorizontalListContent(kotlinx.collections.immutable.ImmutableList items, int index, d0a arrangement, long tint, String title, String label, int maxLines) {
        super(1);
        this.items = items;
        this.index = index;
        this.arrangement = arrangement;
        this.tint = tint;
        this.title = title;
        this.label = label;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyRow = (LazyListScope) obj;
        Intrinsics.f(LazyRow, "$this$HorizontalList");
        kotlinx.collections.immutable.ImmutableList items = this.items;
        int index = this.index;
        d0a arrangement = this.arrangement;
        long tint = this.tint;
        String title = this.title;
        String label = this.label;
        int maxLines = this.maxLines;

        // Size is read once per invoke, and an empty list passes a count of 0; because the list is
        // immutable, the per-item lambdas built on it see the same elements.
        int size = items.size();
        ListItemLambda lazyRow = new ListItemLambda(items);
        ContentTypeLambda imageError = new ContentTypeLambda(items);
        // A new GameListItem is built on every invoke from the captured values and wrapped by
        // ComposableLambdaKt.c together with a constant integer and true before it reaches
        // LazyRow.b.
        LazyRow.b(size, lazyRow, imageError, ComposableLambdaKt.c(-1091073711, new GameListItem(items, index, arrangement, tint, title, label, maxLines), true));
        return Unit.INSTANCE;
    }
}

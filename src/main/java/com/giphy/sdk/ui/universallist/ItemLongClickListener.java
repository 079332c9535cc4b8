/*
 * Long-click listener tied to one adapter and one position fixed at construction: on a long press
 * it calls the ViewSwazzledHooks pre-hook, fetches that position's item from the adapter, and
 * hands the item and position to the adapter's onItemLongPress function, always returning true to
 * consume the event.
 */
package com.giphy.sdk.ui.universallist;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import kotlin.Metadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListItem;

@Metadata
final class ItemLongClickListener implements View.OnLongClickListener {

    public final UniversalListAdapter adapter;
    public final int position;

    public ItemLongClickListener(UniversalListAdapter universalListAdapter, int position) {
        adapter = universalListAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ViewSwazzledHooks.OnLongClickListener._preOnLongClick(this, view);
        UniversalListAdapter adapter = this.adapter;
        Function2 onLongPress = adapter.onItemLongPress;
        int i = this.position;
        ListItem item = (ListItem) adapter.getItem(i);
        // A null item throws here, so onItemLongPress is never called with null.
        Intrinsics.checkExpressionNotNull(item, "getItem(position)");
        onLongPress.invoke(item, Integer.valueOf(i));
        return true;
    }
}

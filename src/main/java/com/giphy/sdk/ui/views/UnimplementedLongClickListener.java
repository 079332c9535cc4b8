/*
 * Long-click listener whose handler passes itself and the view to the ViewSwazzledHooks pre-hook
 * and then throws a NullPointerException instead of returning.
 */
package com.giphy.sdk.ui.views;

import android.view.View;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

import kotlin.Metadata;

@Metadata
final class UnimplementedLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        ViewSwazzledHooks.OnLongClickListener._preOnLongClick(this, v);
        throw null;
    }
}

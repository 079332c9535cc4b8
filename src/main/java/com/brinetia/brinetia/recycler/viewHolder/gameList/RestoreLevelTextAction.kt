/*
 * Callback that returns a keep-playing card's level line to its normal size and plain text. It
 * also hides the boost icon and shows the info text again.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.util.TypedValue
import android.view.View

internal class RestoreLevelTextAction(private val holder: KeepPlayingViewHolder,
                                      private val text: String) : () -> Unit {
    override fun invoke() {
        holder.levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultTextSize)
        holder.levelText.text = text
        holder.infoText.setVisibility(View.VISIBLE)
        holder.lightningBoost.setVisibility(View.GONE)
    }
}

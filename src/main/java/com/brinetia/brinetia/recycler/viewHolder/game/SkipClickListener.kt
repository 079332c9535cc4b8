/*
 * Click handler for the picker's skip button that forwards to the holder's onSkip callback, and
 * does nothing while it is null.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View

internal class SkipClickListener(private val holder: GamePickerSubtitleViewHolder) : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(p1: View) {
        holder.onSkip?.invoke()
    }

}

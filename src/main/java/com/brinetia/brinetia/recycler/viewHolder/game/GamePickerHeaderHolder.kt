/*
 * Binds a game-picker header: the subtitle shows the item's pick count inserted into a string
 * resource, and taps on the skip view call the onSkip callback. Items that are not headers leave
 * the view as it was.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.TextView
import com.brinetia.common.extension.onThrottledClick
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GamePickerManager.GamePickerHeader
import com.brinetia.brinetia.model.singleton.game.GamePickerManager.GamePickerItem
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GamePickerHeaderHolder(view: View) : SimpleViewHolder<GamePickerItem>(view) {

    private val subtitleView = view.findViewById<TextView>(R.id.subtitle)
    var onSkip: (() -> Unit)? = null

    private val subtitleText: String
        get() = itemView.context.getString(R.string.game_picker_subtitle)

    init {
        view.findViewById<TextView>(R.id.skip).onThrottledClick {
            onSkip?.invoke()
        }
    }

    override fun onBind(item: GamePickerItem) {
        if (item !is GamePickerHeader)
            return

        // The pick count is turned into text before insertion, so zero shows as "0" rather than
        // hiding the subtitle.
        subtitleView.text = StringHelper.insertString(subtitleText, "${item.picks}")
    }
}

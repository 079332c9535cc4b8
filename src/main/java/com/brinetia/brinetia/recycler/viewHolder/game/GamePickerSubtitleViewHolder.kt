/*
 * Header row of the game picker. The skip button is wired once at construction to a
 * SkipClickListener that calls onSkip. bind fills the subtitle from a string resource, putting the
 * header's count into its default placeholder, e.g. count 3 becomes "3".
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import unnamed.BaseItemHolder
import unnamed.GamePickerItems
import androidx.annotation.Keep
import unnamed.ViewClicks

@Keep
class GamePickerSubtitleViewHolder(view: View) : BaseItemHolder<GamePickerItems.Item>(view) {
    val subtitle: TextView = view.findViewById(R.id.subtitle)

    var onSkip: (() -> Unit)? = null

    init {
        ViewClicks.setOnClick(view.findViewById<TextView>(R.id.skip), SkipClickListener(this))
    }

    override fun bind(item: GamePickerItems.Item) {
        // Items other than Header leave the subtitle text as it was.
        if (item is GamePickerItems.Header) {
            subtitle.text = SpannableTextUtils.replaceDefaultPlaceholder(
                itemView.context.getString(R.string.game_picker_subtitle),
                item.count.toString()
            )
        }
    }
}

/*
 * Binds the header item by building its subtitle and inserting the minimum pick count into it with
 * StringHelper.insertString. The subtitle text comes from the "game_picker" feature's string
 * parameter when it has contents, and from the app's string resource otherwise. The skip control
 * is wrapped in OneTimeClickListener, and onSkip is read when the click happens, so it uses
 * whatever value the field holds at that moment.
 */
package com.brinetia.brinetia.gamepicker

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.gamepicker.GamePickerManager.GamePickerHeader
import com.brinetia.brinetia.gamepicker.GamePickerManager.GamePickerItem
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class GamePickerHeaderHolder(view: View) : SimpleViewHolder<GamePickerItem>(view) {
    /**
     * This is the parameter name looked up on the "game_picker" feature.
     */
    private val subtitleTestMessage = "subtitle_message"
    private val subtitle: TextView = view.findViewById(R.id.subtitle)

    var onSkip: (() -> Unit)? = null
    init { view.findViewById<TextView>(R.id.skip).setOnClickListener(OneTimeClickListener {
        onSkip?.invoke()
    })}

    /**
     * If the feature parameter has no contents, the subtitle falls back to the
     * game_picker_subtitle resource.
     */
    private fun gamePickerSubtitle(): String {
        FeatureManager.getFeature("game_picker").getStringParam(subtitleTestMessage).let { testMessage ->
            return when {
                testMessage.hasContents() -> testMessage
                else -> itemView.context.getString(R.string.game_picker_subtitle)
            }
        }
    }

    override fun onBind(item: GamePickerItem) {
        (item as? GamePickerHeader)?.apply {
            subtitle.text = StringHelper.insertString(gamePickerSubtitle(), picks.toString())
        }
    }
}

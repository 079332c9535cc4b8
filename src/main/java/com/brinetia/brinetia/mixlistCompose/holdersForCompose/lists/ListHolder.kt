/*
 * Base for list rows that writes a MixlistItem's name into the title view and shows its emoji
 * image only when a URL is present. Views are looked up once in the constructor, so the layout
 * must contain all three ids.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistItem
import com.brinetia.brinetia.util.image.ImageLoader

abstract class ListHolder(val view: View) {
    private val titleView: TextView = view.findViewById(R.id.list_title)
    protected val emoji: ImageView = view.findViewById(R.id.list_emoji)
    protected val composeViewRow :ComposeView = view.findViewById(R.id.compose_view_row)


    open fun onBind(item: MixlistItem) {
        titleView.text = item.listName
        val emojiUrl = item.emoji
        // Visibility is set in both branches, so a row that is bound again takes on the state of
        // the new item.
        if (emojiUrl.isNullOrEmpty()) {
            emoji.visibility = View.GONE
        } else {
            emoji.visibility = View.VISIBLE
            ImageLoader.loadImageInto(emoji, emojiUrl) { emojiUrl }
        }
    }


}

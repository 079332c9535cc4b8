/*
 * Shows a game room section heading by copying the item's sectionTitle into a single text view.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

class RoomTitleHolder(view: View) : SimpleViewHolder<GameRoom.GameRoomTitle>(view) {
    private val titleText: TextView = view.findViewById(R.id.title)

    override fun onBind(item: GameRoom.GameRoomTitle) {
        titleText.text = item.sectionTitle
    }
}

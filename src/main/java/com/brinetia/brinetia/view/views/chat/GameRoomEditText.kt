package com.brinetia.brinetia.view.views.chat

import android.content.Context
import android.util.AttributeSet
import com.brinetia.brinetia.model.models.chat.GameRoom as RoomModel

class GameRoomEditText(
    context: Context,
    attributeSet: AttributeSet
) : ChatEditText(context, attributeSet) {

    /**
     * The room this input belongs to. It stays null until assigned.
     */
    var gameRoom: RoomModel? = null
}

package com.brinetia.brinetia.gamedetails.gamerooms.gameroomchat

// The game room chat screen is built by view.activity.chat.GameRoomChatActivity (same
// "room_id_arg" and "room_arg" extras, same layout, whose message field is the
// view.views.chat.GameRoomEditText); callers of this package reach it under its old name.
typealias GameRoomChatActivity = com.brinetia.brinetia.view.activity.chat.GameRoomChatActivity

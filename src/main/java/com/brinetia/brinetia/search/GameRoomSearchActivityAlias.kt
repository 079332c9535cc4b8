package com.brinetia.brinetia.search

// The game room search screen is built by view.activity.chat.GameRoomSearchActivity (same "pid"
// extra); GameRoomSearchHolder reaches it under its old name.
typealias GameRoomSearchActivity = com.brinetia.brinetia.view.activity.chat.GameRoomSearchActivity

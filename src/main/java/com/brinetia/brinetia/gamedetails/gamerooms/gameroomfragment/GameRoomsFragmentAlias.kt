package com.brinetia.brinetia.gamedetails.gamerooms.gameroomfragment

// The game rooms page is built by view.fragment.chat.GameRoomsFragment (same
// "com.brinetia.brinetia.GAME_DETAILS" argument, same layout); GameDetailsViewPager reaches it
// under its old name.
typealias GameRoomsFragment = com.brinetia.brinetia.view.fragment.chat.GameRoomsFragment

/*
 * Binds a list header row with a search bar and a create button, each opening its own chat
 * activity. Both listeners are set once in init, so clicks never depend on the bound item. Each
 * click logs an analytics event, starts the activity, then overrides the transition so only the
 * new screen animates.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameRoom

import android.app.Activity
import android.content.Intent
import android.view.View

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.model.models.chat.GameRoom
import com.brinetia.brinetia.view.activity.chat.GameRoomAcceptActivity
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.view.activity.chat.GameRoomSearchActivity
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder

/**
 * pid is captured only by the search bar's listener closure, so it stays fixed for this holder's
 * lifetime even when the holder is rebound.
 */
class GameRoomSearchHolder(view: View, pid: String) :
    SimpleViewHolder<GameRoom.GameRoomSearchBar>(view) {

    private val searchBar: ShrinkableConstraintLayout =
        view.findViewById(R.id.game_search_bar)

    private val createButton: ShrinkableConstraintLayout =
        view.findViewById(R.id.game_room_create_button)

    init {
        // The pid extra is passed to GameRoomSearchActivity.
        searchBar.setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("GAME_ROOM_CREATE_BUTTON", itemView.context)
            val intent = Intent(it.context, GameRoomSearchActivity::class.java)
            intent.putExtra("pid", pid)
            // The override must come after startActivity; if the context is not an Activity, the
            // safe cast yields null and the default animation plays.
            it.context.startActivity(intent)
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_top_bar, R.anim.nothing
            )
        })

        // This opens GameRoomAcceptActivity without extras and slides it up from the bottom,
        // unlike the search bar's top-bar slide.
        createButton.setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("GAME_ROOM_SEARCH_BUTTON", itemView.context)
            it.context.startActivity(
                Intent(view.context, GameRoomAcceptActivity::class.java)
            )
            (it.context as? Activity)?.overridePendingTransition(
                R.anim.slide_from_bottom, R.anim.nothing
            )
        })
    }
}

package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.Bundle
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Logs the chat tap with the package id, then opens the game details (the pager has no chat page).
 */
internal class KeepPlayingChatAction(private val view: View, private val game: Game) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
        val bundle = Bundle()
        bundle.putString("PID", game.packageNumber)
        Analytics.logEvent("KEEP_PLAYING_CHAT", bundle)
        GameDetails.start(
            view.context,
            game,
            startPage = GameDetails.CHAT_PAGE
        )
    }
}

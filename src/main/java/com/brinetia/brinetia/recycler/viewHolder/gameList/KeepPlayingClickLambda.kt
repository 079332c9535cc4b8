/*
 * Click handler for a keep-playing card. It logs an event built from the holder's bound item,
 * opens details for the captured game, and sets the game's last-seen time to now. It then posts
 * ChatDotHideRunnable to the chat dot three seconds later.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ChatDotHideRunnable

internal class KeepPlayingClickLambda(private val owner: GameCardViewHolder, private val view: View, private val game: Game) : (View) -> Unit {
    override fun invoke(it: View) {
        Analytics.logEvent("KEEP_PLAYING_CARD_CLICK", owner.boundItem?.buildAnalyticsBundle())
        GameDetails.launch(view.context, game)
        game.userLastSaw = System.currentTimeMillis()

        owner.chatDot.postDelayed(ChatDotHideRunnable(owner), 3000L)
    }
}

/*
 * Receives one page of games for the badges row, undoes the loader the request showed, appends the
 * games to the adapter and logs paging analytics before clearing loading.
 */
package com.brinetia.brinetia.view.views.badge

import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class GamesCallback internal constructor(
    private val owner: BadgesTopBarView,
    private val showLoader: Boolean) : (List<Game>) -> Unit {
    override fun invoke(games: List<Game>) {
        if (showLoader) {
            owner.loader?.hide()
            // pad the first page with empty games when it is short or incomplete
            if ((games as MutableList<Game>).size < 3 || games.any { it.title == "" }) {
                while (games.size < 3) {
                    games.add(Game(null))
                }
                owner.layoutManager.scrollEnabled = false
                owner.exhausted = true
            }

            val b = Bundle()
            val me = UserManager.localUser
            if (me != null) {
                b.putInt("USER_BADGES_COMPLETED", me.numCompleted)
                b.putInt("USER_TOTAL_BADGES", me.numBadges)
                Analytics.logEvent("GAME_BADGE_DROP_DOWN_SUCCESS", b, owner.context)
            }
        } else {
            owner.adapter.removeLoader()
        }

        owner.adapter.addGames(games)

        val b = Bundle()
        // itemCount is read after addGames, so it includes any fillers.
        b.putInt("NUM_GAMES", owner.adapter.itemCount)
        Analytics.logEvent("GAME_BADGE_PAGING_SUCCESS", b, owner.context)
        owner.loading = false
        // A padded refresh never arrives here empty; an empty paging result ends the feed.
        if (games.isEmpty()) {
            owner.exhausted = true
        }
    }
}

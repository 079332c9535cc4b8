/*
 * Handles deep links by starting activities from a Context. redirect maps a redirect id to a
 * MainActivity page index. openGame loads a game and opens GameDetails for it. The game comes from
 * GameManager unless the "mixlist" feature is enabled, in which case the first value from the
 * GameApi flow is wrapped in Game.
 */
package com.brinetia.brinetia.deeplink.interactor

import android.content.Context
import android.content.Intent
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.mixlist.api.game.GameApi
import kotlinx.coroutines.flow.first
import unnamed.DeepLinkHandler
import androidx.annotation.Keep
import unnamed.Logger
import com.brinetia.common.model.singleton.feature.FeatureManager

@Keep
class DeepLinkInteractor(
    val context: Context
) : DeepLinkHandler {

    override fun redirect(redirectId: String) {
        // For example, "bonus" and "event" both give page 7. Any other id logs an error and gives
        // -1, and MainActivity is still started with it.
        val page = when (redirectId) {
            "shop" -> 2
            "profile" -> 6
            "bonus" -> 7
            "event" -> 7
            else -> {
                -1.also {
                    Logger.logError("Error redirecting user, invalid redirect id - $redirectId", null)
                }
            }
        }

        // The context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        context.startActivity(Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("page_extra", page))
    }

    override suspend fun openGame(gameId: String): Boolean {
        val game = if(!FeatureManager.checkEnabled(context, "mixlist")) {
            GameManager.getGame(gameId)
        } else {
            // first() suspends until the flow emits once. A null emission gives a null game.
            GameApi.observeGame(gameId).first()?.run { Game(this) }
        }
        return if(game != null) {
            context.startActivity(Intent(context, GameDetails::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("com.brinetia.brinetia.GAME_DETAILS", game))
            true
        } else {
            // No game was found, so nothing is started.
            false
        }
    }

}

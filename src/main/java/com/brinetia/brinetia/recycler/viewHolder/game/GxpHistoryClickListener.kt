/*
 * Click handler that logs the launch with the game's analytics bundle and starts
 * GxpHistoryActivity with the game attached. It applies a slide-from-bottom transition only when
 * the view's context is an Activity, then resets the one-time click guard.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.game.GxpHistoryActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.listener.OneTimeClickListener

/** Opens the GXP history screen for the game. */
internal class GxpHistoryClickListener(private val game: Game) : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent("GXP_HISTORY_LAUNCHED", game.buildAnalyticsBundle(), view.context)
        val intent = Intent(view.context, GxpHistoryActivity::class.java).apply {
            // The receiving activity must read the game back under this same key.
            putExtra("game_extra", game)
        }
        view.context.startActivity(intent)
        (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        OneTimeClickListener.reset(view)
    }
}

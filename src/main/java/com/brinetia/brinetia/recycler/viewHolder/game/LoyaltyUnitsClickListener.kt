/*
 * Click handler that logs the launch, then starts LoyaltyUnitsActivity with the game title,
 * multiplier, maximum units and package number as extras. It slides the screen in from the bottom
 * when the view's context is an Activity and finally resets the one-time click guard.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import android.app.Activity
import android.content.Intent
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.listener.OneTimeClickListener

/** Opens the loyalty units screen for the game. */
internal class LoyaltyUnitsClickListener(
    private val game: Game,
    private val multiplier: Double,
    private val maxUnits: Int,
) : (@ParameterName(name = "view") View) -> Unit {
    override fun invoke(view: View) {
        Analytics.logEvent("LOYALTY_UNITS_LAUNCHED", game.buildAnalyticsBundle(), view.context)
        // multiplier goes in as a Double and maxUnits as an Int, so the reader must use the
        // matching typed getters with these exact keys.
        val intent = Intent(view.context, LoyaltyUnitsActivity::class.java).apply {
            putExtra("game_name_extra", game.title)
            putExtra("multiplier_extra", multiplier)
            putExtra("max_extra", maxUnits)
            putExtra("game_pid", game.packageNumber)
        }
        view.context.startActivity(intent)
        (view.context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
        OneTimeClickListener.reset(view)
    }
}

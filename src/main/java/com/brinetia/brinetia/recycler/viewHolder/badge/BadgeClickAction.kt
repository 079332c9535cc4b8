/*
 * Click handler for a game badge card: it logs a GAME_BADGE_CLICK analytics event with the game's
 * badge counts and update time, then opens MainActivity for the given pid with a fade-in
 * transition.
 */
package com.brinetia.brinetia.recycler.viewHolder.badge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class BadgeClickAction(val context: Context, val game: Game?, val pid: String) : (View) -> Unit {

    override fun invoke(itemView: View) {
        // When game is null the bundle is null, so the puts are skipped and the event is logged
        // without a bundle; the game!! calls only run once a bundle exists.
        game?.buildAnalyticsBundle().let {
            it?.putInt("BADGES_COMPLETED", game!!.numCompleted)
            it?.putInt("TOTAL_BADGES", game!!.numBadges)
            it?.putString("BADGES_UPDATED_AT", game!!.badgeUpdated)
            Analytics.logEvent("GAME_BADGE_CLICK", it, context)
        }

        val intent = Intent(itemView.context, MainActivity::class.java)
                                .putExtra("pid", this.pid)
                                .putExtra("from_unlock_notif", "badge")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        itemView.context.startActivity(intent)

        (itemView.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
    }

}

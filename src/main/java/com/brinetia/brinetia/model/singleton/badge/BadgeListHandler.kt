/*
 * Acts on a fresh badge list by picking out the daily play badge. When that badge changes from
 * state 0 to state 1 against the previously stored one, it logs an analytics event. It then shows
 * the completion screen if the app is in the foreground inside MainActivity, or schedules a
 * notification otherwise. Finally it stores the badge and passes it on to next.
 */
package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtil
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.models.badge.DailyPlayBadge
import com.brinetia.brinetia.api.repository.badge.DailyPlayBadgeRepository
import com.brinetia.common.model.singleton.feature.FeatureManager

class BadgeListHandler(
    private val context: Context,
    private val next: ((DailyPlayBadge?) -> Unit)?
) : (List<Badge>) -> Unit {
    override fun invoke(badges: List<Badge>) {
        // If the list has no daily play badge, nothing is stored and next is not called.
        UserBadgeManager.findDailyPlayBadge(badges)?.let { dpBadge ->
            if (dpBadge.badgeState == 1 && UserBadgeManager.dailyPlayBadge?.badgeState == 0) {
                // This point is reached only on a 0→1 transition; a null stored badge never
                // triggers it.
                val config = FeatureManager.getFeature(context, "daily_play")
                val params = Bundle().apply {
                    // These defaults apply when the daily_play feature lacks a param.
                    putBoolean("TIMED", config.getBooleanParam("timed", true))
                    putLong("TIME_OF_DAY", config.getLongParam("time_of_day_ms", 0L))
                    putInt("NOTIF_VERSION", config.getIntParam("notif_version", 0))
                }

                Analytics.logEvent(
                    "DAILY_PLAY_DAY_COMPLETE",
                    params,
                    context
                )

                // The screen needs an Activity context for startActivity with
                // overridePendingTransition, so any other context falls back to the notification.
                if (TimeTrackingUtil.getForegroundPackage(context) == context.packageName && context is MainActivity) {

                    Intent(context, DailyPlayCompleteActivity::class.java)
                        .putExtra("dailyPlayBadge", dpBadge)
                        .also {
                            context.startActivity(it)
                            context.overridePendingTransition(
                                R.anim.slide_from_bottom,
                                R.anim.nothing
                            )
                        }
                } else {
                    DailyPlayBadgeRepository(context).setDailyPlayNotification(dpBadge)
                }
            }

            // It is stored after the check, so the next list is compared with this one and the
            // completion fires once per transition.
            UserBadgeManager.dailyPlayBadge = dpBadge
            next?.invoke(UserBadgeManager.findDailyPlayBadge(badges))
        }
    }
}

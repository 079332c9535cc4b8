package com.brinetia.brinetia.model.singleton.badge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.dailyPlay.DailyPlayCompleteActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtil
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.Badge
import unnamed.DailyPlayBadge
import unnamed.DailyPlayNotifier
import unnamed.RemoteConfig

internal class BadgeListHandler(
    private val context: Context,
    private val next: ((DailyPlayBadge?) -> Unit)?
) : (List<Badge>) -> Unit {
    override fun invoke(badges: List<Badge>) {
        UserBadgeManager.findDailyPlayBadge(badges)?.let { dpBadge ->
            if (dpBadge.badgeState == 1 && UserBadgeManager.dailyPlayBadge?.badgeState == 0) {
                val config = RemoteConfig.getConfig(context, "daily_play")
                val params = Bundle().apply {
                    putBoolean("TIMED", config.getBoolean("timed", true))
                    // Missing config values fall back to 0 here and to true for timed.
                    putLong("TIME_OF_DAY", config.getLong(0L, "time_of_day_ms"))
                    putInt("NOTIF_VERSION", config.getInt(0, "notif_version"))
                }

                Analytics.logEvent(
                    "DAILY_PLAY_DAY_COMPLETE",
                    params,
                    context
                )

                // Shows the full-screen activity only when the app is in the foreground and
                // context is MainActivity, since startActivity and the transition need that
                // activity. Otherwise it posts a notification.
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
                    DailyPlayNotifier(context).show(dpBadge)
                }
            }

            // Updated after the comparison above so the next fetch compares against this state.
            UserBadgeManager.dailyPlayBadge = dpBadge
            // Does not run when the badge list holds no daily play badge.
            next?.invoke(UserBadgeManager.findDailyPlayBadge(badges))
        }
    }
}

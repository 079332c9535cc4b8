/*
 * Helpers for time tracking that share one per-game cache of install checks. isValidInstall fills
 * validInstallCache, and the two clear methods reset it so the next call asks
 * TimePlayConfiguration again. Foreground detection reads the last hour of usage events when it
 * can and otherwise falls back to the process list. launchGame fires the tracking hooks on
 * TimePlayContainer's current instance, then tries the installed app, the game's app link and the
 * market intent, in that order.
 */
package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.di.TimePlayContainer
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmOverloads

/**
 * Suppresses deprecation warnings for the whole object, which calls deprecated ActivityManager
 * queries such as getRunningServices.
 */
@Suppress("DEPRECATION")
object TimeTrackingUtils {
    const val TIME_SERVICE_KEY: String = "TIME_SERVICE_KEY"

    /**
     * Maps each game PID to its last install check result; a null value counts the same as a
     * missing key.
     */
    private val validInstallCache = hashMapOf<String, Boolean?>()

    /**
     * Clears the cached valid install check result for a game.
     */
    fun clearCachedValidInstallsResultForPid(gamePid: String) {
        // Writes null rather than removing the key, which isValidInstall treats as not cached.
        validInstallCache[gamePid] = null
    }

    /**
     * Clears the cached valid install checks.
     */
    fun clearCachedValidInstallsResults() {
        validInstallCache.clear()
    }

    /**
     * Returns the package name of the app currently in the foreground, or an empty string.
     */
    fun getCurrentApp(context: Context): String {
        // Usage events need API 22 and granted usage access; without both, the method uses the
        // running process list instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 &&
            PermissionChecker.isUsageAccessAllowed(context)
        ) {
            var currentApp: String
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            // The window is the last hour: 1000 * 60 * 60 = 3,600,000 ms before now.
            val appList = usageStatsManager.queryEvents(time - (1000 * 60 * 60), time)
            val event = UsageEvents.Event()
            currentApp = ""
            // Each foreground move overwrites currentApp, so the result is the latest such package
            // in the window, or empty if there is none.
            while (appList.hasNextEvent()) {
                appList.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = event.packageName
                }
            }
            return currentApp
        } else {
            val mAct = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val task = mAct.runningAppProcesses
            // Returns the first process name the system gives, or empty when the list or that name
            // is null.
            return if (task != null && task[0] != null && task[0]?.processName != null) task[0].processName else ""
        }
    }

    fun isMyServiceRunning(serviceClass: Class<*>, context: Context): Boolean {
        val manager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val allServices: List<ActivityManager.RunningServiceInfo?> =
            manager.getRunningServices(Int.MAX_VALUE) ?: return false
        for (service in allServices) {
            // Compares fully qualified class names, so only a service whose component class is
            // exactly serviceClass counts.
            if (service?.service != null && serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Checks whether the install of a game is valid, caching the result per game PID.
     */
    suspend fun isValidInstall(timePlay: TimePlayConfiguration, context: Context, gamePid: String): Boolean? {
        // Only non-null cached results return early; a null result is stored but triggers a new
        // check next time.
        validInstallCache[gamePid]?.let {
            return it
        }

        return timePlay.isValidInstall(context, gamePid).also {
            validInstallCache[gamePid] = it
        }
    }

    fun isVerifyInstallFailed(resultWrapper: ResultWrapper.Error): Boolean {
        // Counts as a failed verification only when the code is 526 and the domain is exactly
        // Install.
        return 526 == resultWrapper.code && "Install" == resultWrapper.domain
    }

    /**
     * Starts the time service.
     */
    @JvmOverloads
    fun startTimeService(context: Context, forceStart: Boolean = false, game: Game? = null) {
        // Does nothing when no TimePlayContainer instance exists.
        TimePlayContainer.instance?.startTimeService(context, forceStart, game)
    }

    fun launchGame(context: Context, game: Game) {
        CommonGameManager.recordGameLaunch(context, game.packageNumber)

        // The hooks run before any launch attempt, with the service start forced, so they still
        // run if nothing below opens.
        TimePlayContainer.instance?.startTimeService(context, true, game)
        TimePlayContainer.instance?.showWelcomeNotification(context, game)
        TimePlayContainer.instance?.sendGameLaunched(context, game)

        if (InstalledAppManager.availableFromPackageManager(
                context,
                game.packageNumber
            )
        ) {
            val intent: Intent =
                context.packageManager.getLaunchIntentForPackage(game.packageNumber) ?: return
            // NEW_TASK is needed because context need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            if (game.appLink.isNotEmpty()) {
                val intent: Intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(game.appLink))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                    // A successful app link launch ends here; a missing handler falls through to
                    // the market intent.
                    return
                } catch (ex: ActivityNotFoundException) {
                }
            }
            try {
                context.startActivity(game.createMarketIntent())
            } catch (ex: ActivityNotFoundException) {
            }

        }
    }

    fun nowBetweenTimes(
        bottom: Int,
        top: Int
    ): Boolean {
        val nowCal: Calendar = Calendar.getInstance()
        val nowDate: Date = nowCal.time
        nowCal.time = nowDate
        // Both bounds fall on today's date with the hour replaced, and the checks are strict: with
        // bottom 9 and top 17, 12:30 is inside, while 22 to 6 always gives false.
        nowCal.set(Calendar.HOUR_OF_DAY, bottom)
        nowCal.set(Calendar.MINUTE, 0)
        nowCal.set(Calendar.SECOND, 0)

        val startDate: Date = nowCal.time
        nowCal.time = nowDate
        nowCal.set(Calendar.HOUR_OF_DAY, top)
        nowCal.set(Calendar.MINUTE, 0)
        nowCal.set(Calendar.SECOND, 0)
        val endDate: Date = nowCal.time

        return nowDate.after(startDate) && nowDate.before(endDate)
    }
}

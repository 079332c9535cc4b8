/*
 * Helpers for finding the app in the foreground, checking for a running service, launching a game
 * and deciding whether a package is tracked. Launching records the launch and asks the
 * TimePlayContainer instance to start the time service, notify and report before the game is
 * opened, so tracking starts even when the game cannot be opened. Tracked-package answers are
 * memoised per package name in a map that is also exposed through the cache property.
 */
package com.brinetia.timetracking.util

import android.app.ActivityManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.CommonGameManager
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.di.TimePlayContainer

object TimeTrackingUtil {

    /**
     * Keyed by package name. False results are kept too, so a package judged invalid is not asked
     * about again until the map is cleared.
     */
    private val resultCache = HashMap<String, Boolean>()

    /** The cached results, cleared at sign-out. */
    val cache: HashMap<String, Boolean> get() = resultCache

    fun getForegroundPackage(context: Context): String {
        var foreground: String
        foreground = ""

        // With usage access, the last MOVE_TO_FOREGROUND event of the past hour (1000 * 3600 ms)
        // wins, because each later event overwrites foreground; the result is empty if there was
        // none.
        if (PermissionChecker.isUsageAccessAllowed(context)) {
            val usageStatsManager =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()

            val appList: UsageEvents =
                usageStatsManager.queryEvents(time - (1000 * 3600), time)

            val event = UsageEvents.Event()

            while (appList.hasNextEvent()) {
                appList.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) foreground =
                    event.packageName
            }

        } else {
            // Without usage access, the code falls back to the name of the first process in the
            // running process list.
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningProcessList = activityManager.runningAppProcesses
            if (runningProcessList != null && runningProcessList[0] != null && runningProcessList[0]?.processName != null)
                foreground = runningProcessList[0].processName
        }

        return foreground
    }

    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false

        // Integer.MAX_VALUE asks for every running service, and a match is made on the fully
        // qualified class name.
        val services = manager.getRunningServices(Integer.MAX_VALUE) ?: return false

        return services.any {
            it?.service != null && serviceClass.name == it.service.className
        }
    }

    fun launchGame(context: Context, game: Game) {
        CommonGameManager.recordGameLaunch(context, game.packageNumber)
        TimePlayContainer.instance?.startTimeService(context, true, game)
        TimePlayContainer.instance?.showWelcomeNotification(context, game)
        TimePlayContainer.instance?.sendGameLaunched(context, game)
        if (isPackageInstalled(game.packageNumber, context.packageManager)) {
            val launchIntent: Intent? =
                context.packageManager.getLaunchIntentForPackage(game.packageNumber)
            if (launchIntent != null) {
                // NEW_TASK is required because the context may not be an Activity.
                launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(launchIntent)
            }
        } else {
            // For a game that is not installed, appLink is tried first and the market intent is
            // the fallback. If neither can be handled, the error is swallowed and nothing opens.
            if (game.appLink.isNotEmpty()) {
                val intent =
                    Intent("android.intent.action.VIEW", Uri.parse(game.appLink)).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    try {
                        context.startActivity(game.createMarketIntent())
                    } catch (e: ActivityNotFoundException) {

                    }
                }
            } else {
                try {
                    context.startActivity(game.createMarketIntent())
                } catch (e: ActivityNotFoundException) {

                }
            }
        }
    }


    //check to see if the package is installed
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager?): Boolean {
        // getPackageInfo throws NameNotFoundException for an unknown package, which maps to false,
        // and a null manager also gives false.
        return try {
            if (packageManager != null) {
                packageManager.getPackageInfo(packageName, 0)
                true
            } else {
                false
            }
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun startTracking(context: Context,game: Game?,timeTracking: Boolean){
        TimePlayContainer.instance?.startTimeService(context, timeTracking, game)
    }

    /**
     * A null answer from isValidInstall counts as false and is cached like any other result, so
     * later calls return false without asking again.
     */
    suspend fun isTrackedPackage(timePlay: TimePlayConfiguration, context: Context, packageName: String): Boolean {
        val cached = resultCache[packageName]
        if (cached != null) return cached

        val result = timePlay.isValidInstall(context, packageName) ?: false
        resultCache[packageName] = result
        return result
    }
}

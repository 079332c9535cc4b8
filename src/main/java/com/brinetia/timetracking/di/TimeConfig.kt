/*
 * Declares the contract a time-tracking configuration must meet: Int and Long settings, jobs and
 * tasks built from a Context, an optional StatsBundle and a delay, game lifecycle callbacks, view
 * and Lottie animation setup, and suspend state access keyed by a String. The interface holds no
 * instance state. The only shared values sit in the Defaults companion and the InstallCheck
 * object, and both are reached through the interface name, not through an implementation. TimePlay
 * implements it by forwarding every call to another TimeConfig.
 */
package com.brinetia.timetracking.di

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.timetracking.scheduler.service.TimeService
import java.util.ArrayList
import com.brinetia.timetracking.notification.interfaces.InGameNotification
import com.brinetia.timetracking.model.models.time.PlayTime
import kotlin.Pair
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.timetracking.model.models.time.StatsBundle
import unnamed.TimeUtils

interface TimeConfig {

    /**
     * A named companion, so the value can be read as TimeConfig.timeout or as
     * TimeConfig.Defaults.timeout.
     */
    companion object Defaults {
        /**
         * Evaluated once, when the companion object is first loaded, and shared by all
         * implementations: ninety seconds in milliseconds.
         */
        val timeout = TimeUtils.secondsToMillis(90)
    }

    /**
     * A nested object, not an instance member, so it is called as
     * TimeConfig.InstallCheck.runInstallCheck and no implementation overrides or forwards it.
     */
    object InstallCheck {
        /**
         * Runs syncUsageForUnknownApps to completion, suspending while it does. It then always
         * returns a Pair with both sides null, so callers get no result data from it.
         */
        suspend fun runInstallCheck(context: Context): Pair<*, *>  {
            // If this call throws, the exception leaves runInstallCheck before the Pair is built.
            InstalledAppManager.syncUsageForUnknownApps(context)
            return Pair(null, null)
        }
    }

    /**
     * None of these members has a default body, so each implementer has to supply every one of
     * them.
     */
    fun getVersion(): Int
    fun getName(): String
    fun getPriority(): Int
    fun getIntervalMillis(): Long
    fun getRetryLimit(): Int
    fun getBatchSize(): Int
    fun getRate(): Int
    fun getDelay(): Long
    fun getDuration(): Long
    fun getThreshold(): Int

    fun getStartTime(): Long
    fun getLabel(context: Context): String
    /**
     * Returns Any?, so callers must cast the result and handle null.
     */
    fun getSnapshot(): Any?
    fun getDescription(context: Context): String

    fun createIntent(): Intent
    /**
     * The star-projected Pair lets callers read first and second only as Any?, so using either
     * side needs a cast; the same holds for every Pair-returning member below.
     */
    fun createWorker(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    fun createTask(context: Context, taskInfo: StatsBundle?, delay: Long, options: BadgeBundle?): Pair<*, *>

    fun isActive(): Boolean
    /**
     * Unlike the other service-taking members, this one requires a non-null TimeService.
     */
    fun shouldTrack(context: TimeService, currentApp: String): Boolean
    fun isExpired(now: Long): Boolean
    fun notifyGame(context: NotificationService, notification: BadgeBundle?, isForeground: Boolean, gamePid: String)
    fun attachListener(service: TimeService?, taskInfo: StatsBundle?): StatsBundle

    fun createJob(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    /**
     * The last parameter is called pid here but name in TimePlay; Kotlin matches named arguments
     * against the declaration of the static type used at the call site.
     */
    fun createTrackedTask(context: Context, taskInfo: StatsBundle?, delay: Long, pid: String?): Pair<*, *>
    fun createNamedJob(context: Context, taskInfo: StatsBundle?, delay: Long, name: String?): Pair<*, *>
    fun createReminder(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    fun createScheduledTask(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    fun createNamedTask(context: Context, taskInfo: StatsBundle?, delay: Long, name: String?): Pair<*, *>
    fun startSession(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    fun createSession(context: Context, taskInfo: StatsBundle?, delay: Long): Pair<*, *>
    
    fun onTouch(service: TimeService?, event: MotionEvent, o: Any?)
    fun playAnimation(view: LottieAnimationView?,isVisible: Boolean)
    fun createAnimation(view: View?): LottieAnimationView
    fun createView(context: Context): View

    /**
     * The game may be null here and in onGamePaused, but not in onGameStarted or onGameStopped.
     */
    fun onGameChanged(context: Context, game: Game?, isLaunching: Boolean)
    fun onGameStarted(context: Context, game: Game)
    fun onGameStopped(context: Context, game: Game)
    fun onGamePaused(context: Context, game: Game?, isPaused: Boolean)
    
    fun onDestroy()
    fun getServiceName(): String
    /**
     * The return type is non-null Game, so an implementation that finds no match cannot return
     * null; it has to throw or return some other Game.
     */
    fun findGame(pid: String, timeServiceGames: ArrayList<*>): Game
    fun hasActiveGame(context: Context, pid: String, timeServiceGames: ArrayList<*>): Boolean
    fun getMode(): Int
    fun getFlags(): Int
    fun getAppName(context: Context): String
    fun getSampleRate(): Int

    fun isPaused(): Boolean
    fun getCount(): Int
    fun getMaxRetries(): Int
    fun getLimit(): Int
    fun getTag(): String
    fun getOffset(): Int
    fun getChannelId(context: Context): String
    fun isEnabled(): Boolean
    fun getMinDuration(): Int
    fun getPeriod(): Int

    /**
     * The suspend members can only be called from a coroutine or from another suspend function.
     */
    suspend fun saveState(context: Context, key: String, value: Long): Any?
    suspend fun loadState(context: Context, key: String): Any?
    suspend fun handleInstall(context: Context, installer: PlayTime, game: Game, isUpdate: Boolean): Any?
    fun bindService(service: TimeService?)
    /**
     * bindService and unbindService both accept a null TimeService, so implementations must handle
     * that case.
     */
    fun unbindService(service: TimeService?)
    suspend fun fetchState(context: Context, key: String): Any?
    fun resetState(context: Context)
    fun clearState(context: Context)

    fun createRequest(context: Context, item: InGameNotification?): Pair<*, *>
    fun isServiceRunning(service: TimeService?): Boolean
}

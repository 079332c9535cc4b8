package com.brinetia.timetracking.di

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.model.models.time.PlayTime
import com.brinetia.timetracking.model.models.time.StatsBundle
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import com.brinetia.timetracking.notification.interfaces.InGameNotification

/**
 * Configuration hooks used by the time-tracking repositories.
 */
interface TimePlayConfiguration {

    /**
     * Shared defaults for implementers; kept in the companion so the interface's default methods
     * can reference them.
     */
    companion object {
        /**
         * Ninety seconds expressed in milliseconds, i.e. 90000.
         */
        val DEFAULT_MUST_TOUCH_TIME = (90).secondsInMillis()
    }

    /**
     * Checks for rooted devices and does appropriate work
     */
    fun checkForRoot(context: Context)

    /**
     * Gets the unique uid for the local user.
     */
    fun getLocalUserUid(context: Context): String

    /**
     * Checks if we're currently connected to an internet connection.
     */
    fun isConnectedToInternet(context: Context): Boolean

    /**
     * Creates the notification channel. Does nothing by default.
     */
    fun createBrinetiaNotificationChannel(context: Context) {}

    // TIME SERVICE REPO --------------------------------------------------------------------------------------------------------------------

    /**
     * Checks to see if the install of the given game is valid.
     */
    suspend fun isValidInstall(context: Context, gamePid: String): Boolean?

    /**
     * Sends this game launch to the backend
     *
     */
    suspend fun sendGameLaunched(context: Context, pid: String): Pair<Game?, StatsBundle?>?

    /**
     * Sends this game launch to the backend. Does nothing by default.
     *
     */
    fun sendGameLaunched(context: Context, game: Game) {}


    /**
     * Sends the play time to the backend.
     *
     * By default only refreshes the unknown installed apps and returns an empty pair.
     *
     */
    suspend fun sendGameTime(context: Context, toSend: PlayTime, playedGame: Game, fraud: Boolean): Pair<Game?, StatsBundle?> {
        // The default implementation still refreshes the unknown-apps list before returning, so
        // overrides that skip calling this default also skip that refresh.
        InstalledAppManager.updateUnknownApps(context)
        // An empty pair means neither an updated game nor new stats came back; callers must handle
        // both halves being null.
        return Pair(null, null)
    }

    /**
     * Called after a game's play time has been sent.
     *
     */
    fun onGameTimeSent(context: Context, game: Game?, isSessionEnd: Boolean)

    /**
     * Checks if a game is a valid game to play time for
     *
     */
    fun isTimeServiceGame(context: Context, pid: String, timeServiceGames: MutableList<Game>): Boolean

    /**
     * returns the time service game from a corresponding pid, or null if there is none.
     *
     */
    fun getTimeServiceGame(pid: String, timeServiceGames: List<Game>): Game?

    /**
     * Adds the user stats to a stats bundle.
     *
     */
    fun addUserStats(context: Context, stats: StatsBundle): StatsBundle

    /**
     * Takes a list of recent app installs and sends them to our server
     *
     */
    suspend fun batchAddApps(context: Context, installedApps: String, mistTime: Long): ResultWrapper<Unit>

    //START TIME SERVICE----------------------------------------------------------------

    /**
     * Starts the time service, optionally forcing the start.
     *
     */
    fun startTimeService(context: Context, forceStart: Boolean, game: Game?)

    /**
     * Gets the application id of the time play application
     *
     */
    fun getApplicationId(): String


    // stat-specific notification functionality -----------------------------------------------------------------------------------------------------

    /**
     *  Presents a welcome notification for a game
     *
     * Can be overridden to determine presentation logic
     *
     */
    fun showWelcomeNotification(context: Context, game: Game) {}

    /**
     * Presents a chat recommendation notification
     *
     * Can be overridden to determine presentation logic
     *
     */
    fun showChatRecommendationNotification(context: Context, gameLevel: Int, game: Game) {}

    /**
     * Shows the idle notification to remind the user that they have been idle for too long
     *
     * Can be overridden to determine presentation logic
     *
     */
    fun showIdleNotification(context: Context) {}

    /**
     * Gets the duration that we must touch the screen
     * Defaults to DEFAULT_MUST_TOUCH_TIME
     *
     */
    fun getMustTouchTime(): Long {
        // Returns milliseconds, matching the unit of DEFAULT_MUST_TOUCH_TIME; overrides should
        // keep that unit.
        return DEFAULT_MUST_TOUCH_TIME
    }

    /**
     * Records the touch data given a motion event
     *
     */
    fun recordTouchdata(context: Context, event: MotionEvent, config: Any?) {}

    /**
     * Returns the data collection config, null by default
     */
    fun getDataCollectionConfig(): Any? { return null }

    /**
     * Creates a notification bundle (parent view, child view)
     *
     */
    fun createNotification(context: Context, inGameNotification: InGameNotification): Pair<View?, View?>

    /**
     * Returns a pair of nulls by default, meaning no badge-complete notification is built; callers
     * must treat either view as optional.
     */
    fun createBadgeCompleteNotification(context: Context, newStats: StatsBundle, delay: Long, badgeInfo: BadgeBundle): Pair<View?, View?> {
        return Pair(null, null)
    }
    /**
     * Used to mark a daily play as complete
     *
     */
    fun createDailyPlayCompleteNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?>

    /**
     * Returns a pair of nulls by default, so no in-game notification view is produced unless
     * overridden.
     */
    fun createInGameNotification(context: Context, inGameNotification: InGameNotification, delay: Long): Pair<View?, View?> {
        return Pair(null, null)
    }

    /**
     * Creates a generic notification with any arbitrary contents
     *
     */
    fun createBaseNotification(context: Context): View

    /**
     * Creates a notification returning new in-app game units
     *
     */
    fun createUnitsNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?>

    /**
     * Creates a new notification returning level up notification
     *
     */
    fun createGameLevelUpNotification(context: Context, newStats: StatsBundle, delay: Long, title: String = ""): Pair<View?, View?>

    /**
     * Like the game level-up notification, the title defaults to an empty string when the caller
     * gives none.
     */
    fun createXpNotification(context: Context, newStats: StatsBundle, delay: Long, title: String = ""): Pair<View?, View?>

    /**
     * Returns a pair of nulls by default, so player XP produces no notification unless overridden.
     */
    fun createPlayerXPNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?> {
        return Pair(null, null)
    }

    /**
     * Returns a pair of nulls by default, so player level changes produce no notification unless
     * overridden.
     */
    fun createPlayerLevelNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?> {
        return Pair(null, null)
    }

    /**
     * Creates a notification that rewards daily-play completion
     *
     */
    fun createDailyPlayRewardNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?>

    /**
     * Creates a notification for time-track failures
     *
     */
    fun createTimeTrackFailNotification(context: Context, newStats: StatsBundle, delay: Long, message: String): Pair<View?, View?> {
        // Returns a pair of nulls by default; paired with canShowTimeTrackFailNotification
        // returning false, time-track fail notifications stay off unless both are overridden.
        return Pair(null, null)
    }

    /**
     * Creates a notification that welcomes a user.
     *
     */
    fun createWelcomeNotification(context: Context, newStats: StatsBundle, delay: Long): Pair<View?, View?>

    /**
     * Can handle a notification press for time-track
     *
     */
    fun onNotificationPressed(
        context: Context,
        badgeInfo: BadgeBundle?,
        isTimeTrackFail: Boolean,
        gamePid: String = ""
    )

    /**
     * Contains the string for the time track failure message (message 1 generally)
     *
     */
    fun getTimeTrackFailMessage1() = ""

    /**
     * Contains the string for the time track failure submessage (message 2 generally)
     */
    fun getTimeTrackFailMessage2() = ""

    /**
     * Contains the logic for whether or not we should show a time-track fail notification
     *
     */
    fun canShowTimeTrackFailNotification(): Boolean { return false }

    /**
     * Own cooldown duration, 0 by default
     */
    fun getOwnCooldown(): Long { return 0L }

    /**
     * Resolve cooldown duration, 0 by default
     */
    fun getResolveCooldown(): Long { return 0L }

    /**
     * Whether the idle notification can be shown given the last touch time
     */
    fun canShowIdleNotification(lastTouched: Long): Boolean { return false }

    /**
     * Shows the build hard habit notification for the current app; returns false by default
     */
    fun showBuildHardHabitNotification(context: Context, currentApp: String): Boolean { return false }


    // FOREGROUND EXTENSION FUNCTIONS -----------------------------------------------------------------------------------------------------

    /**
     * if we should show or remove the foreground service
     */
    fun showForegroundNotification(): Boolean { return true }

    /**
     * Foreground Notification intent for when we click the notification.
     */
    fun getForegroundNotificationIntent(): Intent

    /**
     * Title text for the foreground service notification; must be implemented because there is no
     * default.
     */
    fun getForegroundNotificationTitle(context: Context): String

    /**
     * Body text for the foreground service notification.
     */
    fun getForegroundNotificationBody(context: Context): String

    /**
     * Channel id the foreground notification is posted to; it needs to match a channel created
     * through createBrinetiaNotificationChannel or elsewhere.
     */
    fun getForegroundNotificationChannel(context: Context): String

    /**
     * Icon color
     */
    fun getForegroundNotificationIconColor(): Int

    /**
     * Icon resource for the foreground notification.
     */
    fun getForegroundNotificationIcon(): Int


    /**
     * Logic for the daily play flame
     */
    fun getDailyPlayFlame(imageView: View?): LottieAnimationView? { return null }

    /**
     * Does nothing by default and accepts a null view, so callers can pass the result of
     * getDailyPlayFlame directly.
     */
    fun animateDailyPlayFlame(flameView: LottieAnimationView?, shouldAnimate: Boolean) { }

    /**
     * Resource id of the left part of the notification layout.
     */
    fun getNotificationLeftId(): Int

    /**
     * Resource id of the right part of the notification layout.
     */
    fun getNotificationRightId(): Int

    /**
     * Resource id of the notification shade.
     */
    fun getNotificationShadeId(): Int

    /**
     * Resource id of the notification background.
     */
    fun getNotificationBackgroundId(): Int

    /**
     * Top offset of the image section in the notification layout.
     */
    fun getImageTop(): Int

    /**
     * Height of the image section.
     */
    fun getImageSectionHeight(): Int

    /**
     * Spacing around the image.
     */
    fun getImageSpace(): Int

    /**
     * Spacing between notifications.
     */
    fun getNotificationSpace(): Int

    /**
     * Top offset of the text section.
     */
    fun getTextTop(): Int

    /**
     * Height of the text section.
     */
    fun getTextSectionHeight(): Int

    /**
     * Start margin of the text section.
     */
    fun getTextSectionStartMargin(): Int

    /**
     * Window type used when adding the overlay notification.
     */
    fun getOverlayPermissionType(): Int

    /**
     * Returned as a Long, unlike getPauseTime, which returns an Int.
     */
    fun getCheckTime(): Long

    /**
     * Returned as an Int, while getCheckTime returns a Long; keep that difference in mind when
     * comparing or combining them.
     */
    fun getPauseTime(): Int

    /**
     * Controls whether daily play time should be timed for games
     *
     */
    fun isDailyPlayTimed(): Boolean { return true }

    /**
     * Ran on time repositories destroy
     */
    fun onDestroy()

    /**
     * Registers any receivers in an extending application
     *
     */
    fun registerAlarmReceivers(context: Context) {}
}

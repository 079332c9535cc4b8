package com.brinetia.timetracking.scheduler.service

import android.app.PendingIntent
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.analytics.Analytics
import com.brinetia.timetracking.di.TimePlayConfiguration
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager
import com.brinetia.timetracking.util.TimeTrackingUtil
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.timetracking.model.models.time.StatsBundle
import com.brinetia.timetracking.model.models.time.PlaySession
import com.brinetia.timetracking.di.TimePlayContainer
import unnamed.TimeUtils
import com.brinetia.common.scheduler.service.abstracts.LoopService

/**
 * Read from the holder on every access, so it can be null at any call. Callers fall back to
 * defaults.
 */
private val tp: TimePlayConfiguration?
    get() = TimePlayContainer.instance

private val analytics: Analytics?
    get() = AnalyticsContainer.instance

class TimeService : LoopService() {
    var notificationCount: Int = 0
    private var overlayView: View? = null
    private var windowManager: WindowManager? = null
    var lastStats: StatsBundle? = null
    internal var session: PlaySession? = null
    private var stickyNotificationShown: Boolean = false
    private var currentGame: String = "noCurrentGame"
    private var games: ArrayList<Game> = arrayListOf()
    var pausedGames: HashMap<String, Long> = HashMap()
    private var welcomeState: Int = 0
    private var currentActivity: String? = null
    private var idleNotificationSent: Boolean = false
    private var lastActiveTime: Long = 0
    private var isScreenOn: Boolean = false
    private var failNotificationGame: String = ""
    private var lastOverlayCheck: Long = 0
    private var failCheckDone: Boolean = false
    private var sessionEndTime: Long = 0
    private var lastNotificationTime: Long = 0
    private var lastIntermediateCheck: Long = 0
    private var welcomeTime: Long = 0
    private var failResetTime: Long = 0

    init {
        delay = SCREEN_ON_INTERVAL
        initialCheckDisabled = tp?.isDailyPlayTimed() ?: true
        submitInterval = tp?.getMustTouchTime() ?: TimePlayConfiguration.DEFAULT_MUST_TOUCH_TIME
        task = gameCheck@{
            val wasOn = isScreenOn
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            var screenTrue: Long? = null
            isScreenOn = pm.isInteractive
            val screenOn = isScreenOn
            // A tick that sees the screen turn on or off only switches the polling interval and
            // skips the rest of the check.
            if (screenOn && !wasOn) {
                screenTrue = SCREEN_ON_INTERVAL
                reschedule(screenTrue)
            } else if (!screenOn && wasOn) {
                screenTrue = SCREEN_OFF_INTERVAL
                reschedule(screenTrue)
            }
            if (screenTrue == null) {
                val mGame = currentGame
                val usm = getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
                val now = System.currentTimeMillis()
                // The last ACTIVITY_RESUMED event in the window wins. With no resume event in the
                // window, the previous game and activity are kept with timestamp 0.
                val events = usm.queryEvents(now - USAGE_QUERY_WINDOW, now)
                var prevResumeEvent: Triple<String, String?, Long>? = null
                //Get current resume
                var currentEvent: Triple<String, String?, Long> = Triple(currentGame, currentActivity, 0L)
                val event = UsageEvents.Event()
                while (events.hasNextEvent()) {
                    events.getNextEvent(event)
                    when (event.eventType) {
                        UsageEvents.Event.ACTIVITY_RESUMED -> {
                            currentEvent = Triple(event.packageName, event.className, event.timeStamp)
                        }
                        UsageEvents.Event.ACTIVITY_PAUSED -> {
                            prevResumeEvent = Triple(event.packageName, event.className, event.timeStamp)
                        }
                    }
                }
                if (prevResumeEvent != null) {
                    // On Samsung with Android N or later, and on Huawei, a pause of the same
                    // package and class that is later than the last resume and older than
                    // PAUSE_TOLERANCE means the app has left the foreground, so no game is
                    // current. With now = 100, resume at 60, pause at 90 and a tolerance of 5, 90 >
                    // 60 and 90 < 95, so the game is cleared.
                    if (prevResumeEvent.first == currentEvent.first && prevResumeEvent.second == currentEvent.second && (Build.MANUFACTURER.equals(
                            "Samsung",
                            true
                        ) && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                || Build.MANUFACTURER.equals("Huawei", true)) && prevResumeEvent.third > currentEvent.third && prevResumeEvent.third < now - PAUSE_TOLERANCE
                    ) {
                        currentEvent = Triple("noCurrentGame", null, 0L)
                    }
                }
                val newGame = currentEvent.first
                currentActivity = currentEvent.second
                currentGame = newGame
                if (currentGame == "couldNotGetGame") {
                    analytics?.logEvent(this, "TIME_SERVICE_GET_GAME_FAIL")
                    return@gameCheck
                }

                if (mGame != currentGame) {
                    val stopIntent = Intent(this, NotificationService::class.java)
                    stopService(stopIntent)
                    // A game switch re-arms the one-time fail check and stops any running
                    // notification service.
                    failCheckDone = false
                }

                // Post the overlay task when drawing over other apps is allowed
                if (overlayView == null) {
                    if (lastOverlayCheck + SCREEN_OFF_INTERVAL <= System.currentTimeMillis()) {
                        lastOverlayCheck = System.currentTimeMillis()
                        if (android.provider.Settings.canDrawOverlays(this)) {
                            lastOverlayCheck = System.currentTimeMillis()
                            val sdk = tp
                            if (sdk != null) {
                                // Posted to the main looper so the overlay is created on the main
                                // thread. The check runs at most once per SCREEN_OFF_INTERVAL,
                                // even when the permission is missing.
                                Handler(Looper.getMainLooper()).post { sdk.showOverlay(this) }
                            }
                        }
                    }
                }

                // Keep only called once when user switches to a new game
                if (tp?.canShowTimeTrackFailNotification() == true && !failCheckDone) {
                    val time = System.currentTimeMillis()
                    // The game just left gets its pause time stamped only if it already has an
                    // entry.
                    if (pausedGames.containsKey(mGame) && mGame != currentGame) {
                        pausedGames[mGame] = time
                    }
                    val fgThresh =
                        tp?.getOwnCooldown() ?: 0L
                    val sessionPauseLimit =
                        tp?.getResolveCooldown() ?: 0L
                    val noti1Message =
                        tp?.getTimeTrackFailMessage1() ?: ""
                    val type1Title =
                        tp?.getTimeTrackFailMessage2() ?: ""

                    // Drop the pause entry once the pause limit has passed
                    val lastSessionEnd = pausedGames[currentGame] ?: 0L
                    // An entry of 0 comes from onStartCommand and marks a game launched but not
                    // yet left, so it never expires here. With an entry of 1000, a limit of 300
                    // and time 1400, the entry is removed.
                    if (0 < lastSessionEnd && lastSessionEnd + sessionPauseLimit < time) {
                        pausedGames.remove(currentGame)
                    }

                    // Time track notification sending logic
                    failCheckDone = true
                    // The fail notification needs a tracked game, fgThresh elapsed since the last
                    // failResetTime, and no pause entry. Setting failNotificationGame suppresses
                    // sendNotification for that game until onStartCommand clears it.
                    if (isTrackedGame(currentGame)) {
                        if (failResetTime + fgThresh < time) {
                            if (!pausedGames.containsKey(currentGame)) {
                                val trackedGame = currentGame
                                failNotificationGame = trackedGame
                                val value = "time_track_fail_message_1"
                                val type = "time_track_fail_message_2"
                                val game = "game_pid"
                                val intent = Intent(this, NotificationService::class.java)
                                val noti = ArrayList<Int>()
                                noti.addAll(arrayOf(10, 11).toList())
                                intent.putIntegerArrayListExtra("noti", noti)
                                intent.putExtra(value, noti1Message)
                                intent.putExtra(type, type1Title)
                                intent.putExtra(game, trackedGame)
                                val eB = Bundle()
                                eB.putString("PID", trackedGame)
                                analytics?.recordEvent(
                                    this,
                                    "TIME_SERVICE_TIME_TRACK_FAIL_NOTIFICATION",
                                    "", eB, false
                                )
                                // startService can throw IllegalStateException when the app may
                                // not start services in the background. The tick ends either way.
                                try {
                                    startService(intent)
                                    return@gameCheck
                                } catch (e: IllegalStateException) {
                                    e.printStackTrace()
                                    val eventParams = Bundle()
                                    eventParams.putString("PID", trackedGame)
                                    eventParams.putString("ERROR", e.message)
                                    analytics
                                        ?.recordEvent(this, "TIME_SERVICE_NOTIFICATION_ERR", "", eventParams, false)
                                }
                                return@gameCheck
                            }
                        }
                    }
                }

                // Start session if it's not already
                if (isTrackedGame(currentGame) || session != null) {
                    if (mGame != currentGame) {
                        // A true result from showBuildHardHabitNotification consumes this tick.
                        if (tp?.showBuildHardHabitNotification(this, currentGame) == true) return@gameCheck
                    }
                    if (isTrackedGame(currentGame) && session == null) {
                        startStickyNotification()
                        val bundle = Bundle()
                        bundle.putString("PID", currentGame)
                        analytics?.let { Analytics.forwardEvent(it, "TIME_SERVICE_NULL_SESSION", bundle, this) }
                        session = PlaySession(currentGame)
                        System.currentTimeMillis()
                        lastIntermediateCheck = System.currentTimeMillis()
                        lastNotificationTime = System.currentTimeMillis()
                        lastStats = null
                        notificationCount = 0
                        // welcomeState 2 means a welcome is pending, 1 means sent or suppressed,
                        // and 0 is the value after reset().
                        welcomeState = 2
                        // initialCheckDisabled defaults to true when tp is null.
                        if (!initialCheckDisabled) {
                            ApplicationOverseer.applicationScope.launch(Dispatchers.Default) {
                                checkSessionNotifications(this@TimeService, currentGame, DEFAULT_CHECK_INTERVAL)
                            }
                        }
                    } else if (isTrackedGame(currentGame) && currentGame == session?.name) {
                        startStickyNotification()
                        // check for no user interaction
                        val notIdle =
                            tp?.canShowIdleNotification(lastActiveTime) != true
                        // notIdle is false when the user is idle. The idle notification is sent
                        // once, because reset() does not clear idleNotificationSent.
                        if (!idleNotificationSent && !notIdle) {
                            idleNotificationSent = true
                            val bB = Bundle()
                            bB.putString("PID", currentGame)
                            analytics?.recordEvent(this, "TIME_SERVICE_IDLE_NOTIFICATION", "", bB, false)
                            tp?.showIdleNotification(this)
                        }

                        System.currentTimeMillis()
                        ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                            checkSessionNotifications(
                                this@TimeService, currentGame, SESSION_CHECK_INTERVAL
                            )
                        }
                        return@gameCheck
                    } else if (sessionEndTime + END_SESSION_COOLDOWN <= System.currentTimeMillis()) {
                        analytics?.logEvent(this, "TIME_SERVICE_END_SESSION")
                        println("TIME SERVICE END SESSION")
                        val service = this
                        service.sessionEndTime = System.currentTimeMillis()
                        service.session?.setEndTime()
                        service.lastIntermediateCheck = System.currentTimeMillis()
                        service.lastNotificationTime = System.currentTimeMillis()
                        service.lastStats = null
                        service.notificationCount = 0
                        service.welcomeState = 2
                        if (service.session != null) {
                            // The copy of the ended session is taken before the field is replaced,
                            // so the submit or save uses the ended part. If getTimeServiceGame returns null,
                            // the ended session stays in place.
                            val bs = PlaySession(service.session!!)
                            val gm = tp?.getTimeServiceGame(service.session!!.name, service.games)
                            gm?.let { game ->
                                service.session = if (service.isTrackedGame(service.currentGame)) {
                                    PlaySession(service.currentGame)
                                } else null
                                // Sessions of games whose unlockTime is in the future are neither
                                // submitted nor saved.
                                if (game.unlockTime <= System.currentTimeMillis()) {
                                    if (tp?.isConnectedToInternet(service) == true) {
                                        tp?.let { sdk ->
                                            sdk.checkForRoot(service)
                                            ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                                                val updated = sdk.submitSession(service, bs, game)
                                                replaceGame(service, updated)
                                            }
                                        }
                                    } else {
                                        PlayTimeManager.addTime(bs)
                                    }
                                    return@gameCheck
                                }
                            }
                        }
                    } else {
                        return@gameCheck
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        startStickyNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics?.logEvent(this, "TIME_SERVICE_STICKY_NOTIFICATION_OFF")
        if (isTrackedGame(currentGame)
            && currentGame == session?.name
        ) {
            ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                // An interval of 0 makes the intermediate check pass its throttle. reset() runs
                // only after this check finishes.
                checkSessionNotifications(
                    this@TimeService,
                    currentGame,
                    0L
                )
                reset()
            }
        } else {
            reset()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        System.currentTimeMillis()
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        isScreenOn = pm.isInteractive
        stickyNotificationShown = false
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startStickyNotification()
        }
        tp?.registerAlarmReceivers(this)
        val pkg =
            intent?.getStringExtra("launched_game_extra") ?: ""
        // With no extra, the key is "". A value of 0 marks the game as launched but not yet left.
        pausedGames[pkg] = 0L
        // Clears fail-notification suppression and restarts the foreground threshold window from
        // now.
        if (failNotificationGame.isNotEmpty()) {
            failNotificationGame = ""
            failResetTime = System.currentTimeMillis()
        }
        if (welcomeState == 0) {
            welcomeState = 2
        }
        return START_STICKY
    }

    private fun reschedule(newDelay: Long) = rescheduleTimer(newDelay)

    /**
     * Adds a 0x0 overlay that sees only outside touches, so lastActiveTime holds the time of the
     * user's last touch anywhere on the screen (elapsedRealtime clock).
     */
    private fun TimePlayConfiguration.showOverlay(service: TimeService) {
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams(0, 0, getOverlayPermissionType(),
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT)
        val view = View(service)
        view.setOnTouchListener { _, event ->
            if (event.action != MotionEvent.ACTION_OUTSIDE) return@setOnTouchListener false
            lastActiveTime = SystemClock.elapsedRealtime()
            recordTouchdata(service, event, getDataCollectionConfig())
            true
        }
        try {
            wm.addView(view, params)
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }
        windowManager = wm
        overlayView = view
    }

    fun startStickyNotification() {
        tp?.also { sdk ->
            if (stickyNotificationShown) return
            if (!sdk.showForegroundNotification()) return
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            stickyNotificationShown = true

            val title = sdk.getForegroundNotificationTitle(this)
            val text = sdk.getForegroundNotificationBody(this)
            sdk.createBrinetiaNotificationChannel(this)
            val channelId = sdk.getForegroundNotificationChannel(this)
            val builder =
                NotificationCompat.Builder(this, channelId)
            builder.also {
                it.setSmallIcon(sdk.getForegroundNotificationIcon())
                it.setColor(sdk.getForegroundNotificationIconColor())
                it.setContentTitle(title)
                it.setContentText(text)
                it.setAutoCancel(false)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(text)
                it.setStyle(style)
                it.setContentIntent(PendingIntent.getActivity(
                    this,
                    1995,
                    Intent(sdk.getForegroundNotificationIntent()),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                ))
            }
            startForeground(1995, builder.build())
            analytics?.logEvent(this, "TIME_SERVICE_STICKY_NOTIFICATION_ON")
        }
    }

    fun isTrackedGame(game: String): Boolean {
        // A game counts as tracked only while the screen is on, and never for this app's own
        // package or the "noCurrentGame" marker.
        if (isScreenOn && game != packageName && game != "noCurrentGame") {
            if (tp?.getTimeServiceGame(game, games) != null) return true
            if (tp?.isTimeServiceGame(this, game, games) == true) return true
        }
        return false
    }

    // Removes the overlay only if it is still attached. pausedGames, failNotificationGame and
    // idleNotificationSent survive a reset.
    fun reset() {
        val view = overlayView
        if (view != null) {
            if (view.parent != null) {
                windowManager?.removeView(view)
            }
        }
        overlayView = null
        currentGame = "noCurrentGame"
        currentActivity = null
        session = null
        lastStats = null
        stickyNotificationShown = false
        games.clear()
        tp?.onDestroy()
        welcomeState = 0
        notificationCount = 0
    }

    fun sendNotification(noti: ArrayList<Int>, newStats: StatsBundle, game: Game) {
        // While the fail notification for this game is pending, no other notification is sent for
        // it.
        if (failNotificationGame == game.packageNumber) {
            return
        }
        // Type 6, the welcome notification, does not count toward notificationCount.
        if (!noti.contains(6)) {
            notificationCount++
        }
        val intent = Intent(this, NotificationService::class.java)
        intent.putIntegerArrayListExtra("noti", noti)
        newStats.gameTitle = game.title
        intent.putExtra("newStats", newStats)
        intent.putExtra("title", game.title)
        // lastStats is replaced only when the new stats have a player level above 1.
        if (newStats.playerLevel > 1) {
            lastStats = newStats.copy()
            lastStats?.clearAdditions()
        }
        lastNotificationTime = System.currentTimeMillis()
        val eB = Bundle()
        eB.putString("PID", game.packageNumber)
        analytics
            ?.recordEvent(this, "TIME_SERVICE_SEND_NOTIFICATION", "", eB, false)
        try {
            startService(intent)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            val eventParams = Bundle()
            eventParams.putString("PID", game.packageNumber)
            eventParams.putString("ERROR", e.message)
            analytics
                ?.recordEvent(this, "TIME_SERVICE_NOTIFICATION_ERR", "", eventParams, false)
        }
    }

    companion object {
        private val SCREEN_ON_INTERVAL = TimeUtils.secondsToMillis(2)
        private val SCREEN_OFF_INTERVAL = TimeUtils.secondsToMillis(20)
        private val WELCOME_MIN_DURATION = TimeUtils.secondsToMillis(8)
        private val WELCOME_COOLDOWN = TimeUtils.secondsToMillis(5)
        private val DEFAULT_CHECK_INTERVAL = TimeUtils.secondsToMillis(60)
        private val LONG_CHECK_INTERVAL = TimeUtils.secondsToMillis(90)
        private val SESSION_CHECK_INTERVAL = TimeUtils.secondsToMillis(60)
        private val SHORT_CHECK_INTERVAL = TimeUtils.secondsToMillis(2)
        private val USAGE_QUERY_WINDOW = TimeUtils.secondsToMillis(60)
        private val END_SESSION_COOLDOWN = TimeUtils.secondsToMillis(5)
        /**
         * Companion fields are shared across instances and are overwritten by each instance's
         * init.
         */
        private var submitInterval = TimeUtils.secondsToMillis(90)
        private val PAUSE_TOLERANCE = TimeUtils.secondsToMillis(5)
        private var initialCheckDisabled = false

        private fun addStatNotifications(
            service: TimeService, noti: ArrayList<Int>, stats: StatsBundle
        ) {
            // Adds 8 when dpNewStreak is positive. 9 is added only together with 8.
            if (stats.dpNewStreak > 0) {
                noti.add(8)
                if (stats.dpReward > 0) noti.add(9)
            }
        }

        /**
         * Returns early while the notification service runs or when notifications are not allowed
         * for this pid. A welcome is sent at most once per pending state.
         */
        private suspend fun checkSessionNotifications(
            service: TimeService,
            pid: String,
            interval: Long,
        ) {
            // Skip while the notification service runs or when notifications are not allowed for this game
            if (TimeTrackingUtil.isServiceRunning(service, NotificationService::class.java)) return
            val sdk = tp
            if (sdk != null && !TimeTrackingUtil.isTrackedPackage(sdk, service, pid)) return

            if (service.failNotificationGame != pid) {
                // A welcome sent less than WELCOME_COOLDOWN ago blocks another one.
                if (service.welcomeState == 2 && System.currentTimeMillis() < service.welcomeTime + WELCOME_COOLDOWN) {
                    service.welcomeState = 1
                }
                // Need to make sure game usage met threshold
                if ((service.session?.timeElapsed ?: 0L) > WELCOME_MIN_DURATION && service.welcomeState == 2) {
                    val game = tp?.getTimeServiceGame(pid, service.games)
                    game?.let {
                        val stats = StatsBundle.getStats(service, it)
                        stats?.let { newStats ->
                            // Send Welcome Notification
                            service.welcomeState = 1
                            service.welcomeTime = System.currentTimeMillis()
                            service.sendNotification(arrayListOf(6), newStats, game)

                            val bWelcome = Bundle()
                            bWelcome.putString("PID", pid)
                            analytics?.recordEvent(
                                service,
                                "TIME_SERVICE_WELCOME_NOTIFICATION", "", bWelcome, false
                            )
                            tp?.checkForRoot(service)
                            return
                        }
                    }
                }
            }

            // "Intermediate" notification check
            val sess = service.session ?: return
            // Throttled per call by the given interval, measured from lastIntermediateCheck.
            if (System.currentTimeMillis() < service.lastIntermediateCheck + interval) return

            service.lastIntermediateCheck = System.currentTimeMillis()
            if (service.lastStats == null) {
                service.lastStats = StatsBundle.getStats(service, tp?.getTimeServiceGame(pid, service.games))
            }

            // End the current session part and continue with a new one for the same game
            sess.setEndTime()
            val tempRpr = PlaySession(sess)
            service.session = PlaySession(pid)
            // True once submitInterval has passed since lastActiveTime on the elapsedRealtime
            // clock.
            val msTimeWaited = SystemClock.elapsedRealtime() > service.lastActiveTime + submitInterval

            tp?.let { timePlay ->
                val game =
                    timePlay.getTimeServiceGame(pid, service.games)
                game?.let {
                    if (it.unlockTime <= System.currentTimeMillis()) {
                        // Submits when enough time has passed or tp allows it. Otherwise the part
                        // is saved to PlayTimeManager.
                        if (msTimeWaited || tp?.isConnectedToInternet(service) == true) {
                            ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
                                val updated = timePlay.submitSession(service, tempRpr, it, msTimeWaited, false)
                                replaceGame(service, updated)
                                val stats = StatsBundle.getStats(service, updated) ?: return@launch
                                val noti = ArrayList<Int>()
                                addStatNotifications(service, noti, stats)
                                if (noti.isNotEmpty()) {
                                    service.sendNotification(noti, stats, it)
                                }
                            }
                        } else {
                            PlayTimeManager.addTime(tempRpr)
                        }
                    }
                }
            }
        }

        /**
         * The updated game moves to the end of the list. Nothing changes when game is null or its
         * pid is not in the list.
         */
        private fun replaceGame(service: TimeService, game: Game?) {
            game?.let { updated ->
                val index = service.games.indexOfFirst { it.packageNumber == updated.packageNumber }
                if (index >= 0) {
                    service.games.removeAt(index)
                    service.games.add(updated)
                }
            }
        }
    }
}

/**
 * Sends the session's time (flagged as fraud when the user has not touched the screen for the
 * must-touch time) and reports it sent; returns the updated game, or null when the send failed.
 */
private suspend fun TimePlayConfiguration.submitSession(service: TimeService, session: PlaySession, game: Game, fraud: Boolean = false, sessionEnd: Boolean = true): Game? =
    sendGameTime(service, session.toPlayTime(), game, fraud).first.also { onGameTimeSent(service, it, sessionEnd) }

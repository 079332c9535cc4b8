package com.brinetia.brinetia.services

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.receivers.AlarmReceiver
import com.brinetia.brinetia.receivers.GameChatNotificationManager
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.timeplay.PlaySession
import com.brinetia.timetracking.model.singleton.time.PlayTimeManager
import com.brinetia.brinetia.timeplay.StatsBundle
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.ScreenUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class TimeService:Service() {
    private var mBinder:IBinder? = null
    private var mCurrentApp:String = NO_GAME
    private var mCurrentSession:PlaySession? = null
    private var mBrinetiaGames:MutableList<Game> = mutableListOf()
    private var mTimer:Timer? = null
    private var mTimerTask:TimerTask? = null
    private var mTouchView:View? = null
    private var mWindowManager:WindowManager? = null
    private var mSessionStamp:Long = 0
    private var mServerStamp:Long = 0
    private var mWelcomeStamp:Long = 0
    private var mNotificationStamp:Long = 0
    private var mTouchStamp:Long = 0
    private var mStartStamp:Long = 0
    private var mDetectorStamp:Long = 0
    private var mLastBrinetiaPing = 0L
    private var mCurrentStats:StatsBundle? = null
    private var mConnected = false
    private var mOverlay = false
    private var mScreenOn = false
    private var mShowWelcome = WELCOME_OFF
    private var mIsFetching = false
    private var mFetchedOnce = false
    private var mUsedGameManagerKey = false
    private var mLastFetchKey : JSONObject? = null
    private var mNotificationCounter = 0
    private var mInstallList:MutableList<String> = mutableListOf()

    override fun onBind(i:Intent):IBinder? {
        return mBinder
    }

    override fun onDestroy() {
        super.onDestroy()

        val timeToDestroy = System.currentTimeMillis() - mStartStamp
        val b = Bundle()
        b.putString("TIME_TO_DESTROY", timeToDestroy.toString())
        Analytics.logEvent("TIME_SERVICE_DESTROY", b, this)

        println("TIME SERVICE DESTROY")

        mTimerTask?.cancel()
        mTimerTask = null
        mTimer?.cancel()
        mTimer = null
        // This uses a 2000 ms threshold instead of 60000 ms, so time from the running game is
        // flushed unless it was sent in the last 2 seconds.
        if (isBrinetiaGame(mCurrentApp)) {
            if (mCurrentApp == mCurrentSession?.name) {
                sendNotification(mCurrentApp, CHECK_TIME_FAIL)
            }
        }

        val v = mTouchView
        // Only remove the overlay if it is attached. Removing a view that was never added makes
        // WindowManager throw.
        if (v != null && v.parent != null) {
            mWindowManager?.removeView(v)
        }
        mTouchView = null

        mCurrentApp = NO_GAME
        mCurrentSession = null
        mCurrentStats = null
        synchronized(mBrinetiaGames) { mBrinetiaGames.clear() }
        mIsFetching = false
        mFetchedOnce = false
        mUsedGameManagerKey = false
        mLastFetchKey  = null
        mShowWelcome = WELCOME_OFF
        mNotificationCounter = 0
    }

    override fun onStartCommand(intent:Intent?, flags:Int, startId:Int):Int {
        //region Foreground Notification
        foregroundNotification()

        //region Initial Values
        mStartStamp = System.currentTimeMillis()
        Analytics.logEvent("TIME_SERVICE_START", this)
        println("TIME SERVICE START")
        mConnected = TimeHelper.isTimeServiceConnected(this)
        mOverlay = TimeHelper.isOverlayAllowed(this)
        mScreenOn = ScreenUtils.isScreenOn(this)
        //endregion
        //region App Usage Service Jobs
        AlarmReceiver().setAlarmRepeating(this, 1, 7200000L)
        //endregion
        //region Start Timer
        if (mShowWelcome == WELCOME_OFF) {
            mShowWelcome = WELCOME_TRUE
        }
        // Repeated start commands refresh the notification, flags and alarm, but return here so
        // that only one Timer ever exists.
        if (mTimer != null) {
            return START_STICKY
        }
        // Runs on the Timer's own background thread. Work that must happen on the main thread goes
        // through makeServerCall or a main-looper Handler.
        mTimer = Timer()
        mTimerTask?.cancel()
        mTimerTask = taskFactory()
        // Timer threads run tasks one after another, and a TimerTask can be scheduled only once.
        // The period is 2000 ms when usage access is granted and 100 ms otherwise, so a newly
        // granted permission is noticed quickly.
        mTimer?.scheduleAtFixedRate(mTimerTask, Date(), if (mConnected) DELAY else FAST_DELAY)
        //endregion

        return START_STICKY
    }

    private fun foregroundNotification() {
        if (!FeatureManager.checkEnabled("time_service_notification")) {
            return
        }
        var title = FeatureManager.getStringParam("time_service_notification", "title")
        if (title.isEmpty()) {
            title = getString(R.string.time_service_title)
        }
        var body = FeatureManager.getStringParam("time_service_notification", "body")
        if (body.isEmpty()) {
            body = getString(R.string.time_service_body)
        }
        val startIntent = Intent(this, MainActivity::class.java).putExtra("page_extra", 4).putExtra("open_activity_from_more_menu", "settings")
        NotificationSender().createBrinetiaChannel(this, getString(R.string.game_time_recording_channel))
        val notification = NotificationCompat.Builder(this, getString(R.string.game_time_recording_channel))
                .setSmallIcon(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.drawable.brinetia_png_dark else R.drawable.brinetia_png)
                .setContentTitle(title)
                .setContentText(body)
                .setColor(ContextCompat.getColor(this, R.color.colorBackground))
                .setAutoCancel(false)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentIntent(PendingIntent.getActivity(this, TIME_SERVICE_ID, startIntent, PendingIntent.FLAG_UPDATE_CURRENT)).build()
        startForeground(TIME_SERVICE_ID, notification)
    }

    //region Main Logic
    private fun backgroundTask() {
        try {
            // The checks are ordered, and each one that changes state ends the tick. Screen
            // changes come first, then installs, then permission changes. The current app is read
            // only after all of them pass.
            if (checkScreen()) {
                Analytics.logEvent("TIME_SERVICE_SCREEN_CHANGE", this)
                return
            }
            if (goToInstall())
                return
            if (checkUsageAccess())
                return
            if (checkOverlayPermission())
                return
            mCurrentApp = getCurrentApp()
            if (mCurrentApp == GAME_FAIL) {
                Analytics.logEvent("TIME_SERVICE_GET_GAME_FAIL", this)
                return
            }
            addTouchDetector()
            pingServer()
            // Not in a game and no open session means there is nothing to record.
            if (!isBrinetiaGame(mCurrentApp) && mCurrentSession == null) {
                return
            }
            // This is the first tick inside a game. It opens a session and resets the notification
            // and welcome state.
            if (isBrinetiaGame(mCurrentApp) && mCurrentSession == null) {
                val b = Bundle()
                b.putString("PID", mCurrentApp)
                Analytics.logEvent("TIME_SERVICE_NULL_SESSION", b, this)
                println("TIME SERVICE EMPTY SESSION")
                mCurrentSession = PlaySession(mCurrentApp)
                resetData()
                return
            }
            // Still in the same game, so the elapsed time is sent in 60 second slices.
            if (isBrinetiaGame(mCurrentApp) && mCurrentApp == mCurrentSession?.name) {
                sendNotification(mCurrentApp, CHECK_TIME)
                return
            }
            // The foreground app is no longer the session's game, or it has become a different
            // game.
            endSession()
        } catch (e:Throwable) {
            e.printStackTrace()
            val b = Bundle()
            b.putString("EXCEPTION", e.toString())
            Analytics.logEvent("TIME_SERVICE_CATCH", b, this)
        }
    }

    private fun checkScreen():Boolean {
        val check = ScreenUtils.isScreenOn(this)
        // Screen on gives a 2000 ms period and screen off gives 20000 ms. It returns true so the
        // tick that saw the change does nothing else.
        var nextDelay = DELAY
        if (check && !mScreenOn) {
            mScreenOn = check
            rescheduleTimer(nextDelay)
            return true
        } else if (!check && mScreenOn) {
            mScreenOn = check
            nextDelay = SLOW_DELAY
            rescheduleTimer(nextDelay)
            return true
        }
        return false
    }

    private fun checkOverlayPermission():Boolean {
        val check = TimeHelper.isOverlayAllowed(this)
        var nextDelay = FAST_DELAY
        if (check && !mOverlay) {
            mOverlay = check
            // The delay stays at 100 ms until both overlay and usage access are granted.
            nextDelay = if (mConnected) DELAY else FAST_DELAY
            rescheduleTimer(nextDelay)
            Analytics.logEvent("OVERLAY_ACCEPTED", this)
            val currentApp = AppManager.getContext()
            // This relaunches the foreground activity with its own intent so it can react to the
            // new permission.
            currentApp?.startActivity(currentApp.intent)
            currentApp?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
            return true
        } else if (!check && mOverlay) {
            mOverlay = check
            Analytics.logEvent("OVERLAY_REMOVED", this)
            rescheduleTimer(nextDelay)
            return true
        }
        return false
    }

    private fun checkUsageAccess():Boolean {
        val check = TimeHelper.isTimeServiceConnected(this)
        var nextDelay = FAST_DELAY
        if (check && !mConnected) {
            mConnected = check
            // The same rule applies here: the fast 100 ms period continues until overlay
            // permission is also present.
            nextDelay =  if (mOverlay) DELAY else FAST_DELAY
            rescheduleTimer(nextDelay)
            Analytics.logEvent("USAGE_ACCESS_ACCEPTED", this)
            val log = usageGame
            if (log != null) {
                val i = Intent(this, GameDetails::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                i.putExtra("com.brinetia.brinetia.GAME_DETAILS", log)
                val currentApp = AppManager.getContext()
                currentApp?.startActivity(i)
                currentApp?.overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
                // usageGame is cleared so that this game details screen opens only once.
                usageGame = null
            } else {
                AppManager.goToAppropriateScreen(this)
            }
            return true
        } else if (!check && mConnected) {
            mConnected = check
            Analytics.logEvent("USAGE_ACCESS_REMOVED", this)
            rescheduleTimer(nextDelay)
            return true
        }
        return false
    }

    private fun goToInstall():Boolean {
        // mInstallList makes each package's install be logged and acted on only once per service
        // lifetime.
        if (isGameInstalling(this) && !mInstallList.contains(currentInstall)) {
            mInstallList.add(currentInstall)
            val game = getBrinetiaGame(currentInstall) ?: GameManager.getStaticGame(currentInstall)
            val b:Bundle
            val eventName:String
            if (game == null) {
                b = Bundle()
                b.putString("PID", currentInstall)
                eventName = "PLAY_STORE_INSTALL_LESS_INFO"
            } else {
                eventName = "PLAY_STORE_INSTALL"
                b = game.gameBundle
            }
            Analytics.logEvent(eventName, b, this)
            AppManager.goToAppropriateScreen(this)
            return true
        }
        return false
    }

    private fun pingServer() {
        val currentTime = System.currentTimeMillis()
        val diff = currentTime - mLastBrinetiaPing
        // This fires at most once per 60000 ms, only while this app itself is in the foreground
        // and a local user exists.
        if (diff > MIN_TIME_BETWEEN_PINGS && mCurrentApp == packageName && UserManager.localUser() != null) {
            mLastBrinetiaPing = currentTime
            Analytics.logEvent("BRINETIA_PING", this)
            makeServerCall(Runnable {
                CommunicationManager.getInstance(this).pingGameRooms(this, "")
            })
        }
    }

    private fun makeServerCall(r:Runnable) {
        // Network calls are posted to the main looper because this is called from the Timer
        // thread.
        val h = Handler(Looper.getMainLooper())
        h.post(r)
    }
    //endregion

    //region Get Current Data
    private fun getCurrentApp():String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val manager = this.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            var newApp = false
            var recentApp = ""
            val currentTime = System.currentTimeMillis()
            // This looks only at the last 60000 ms of usage events. The last MOVE_TO_FOREGROUND
            // wins. With no such event, the previous mCurrentApp is kept, so a game played for
            // more than a minute still counts as current.
            val stats = manager.queryEvents(currentTime - USAGE_CHECK, currentTime)
            val event = UsageEvents.Event()
            while (stats.hasNextEvent()) {
                stats.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    recentApp = event.packageName
                    newApp = true
                }
            }
            if (newApp)
                mCurrentApp = recentApp
            return mCurrentApp
        } else {
            val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses
            // processes[0] is read without a size check, so this assumes a non-empty list.
            return if (processes != null && processes[0] != null) {
                processes[0].processName
            } else {
                GAME_FAIL
            }
        }
    }

    private fun getBrinetiaGame(pid:String):Game? {
        val staticKeep = GameManager.getInstance().getGame(pid)
        if (staticKeep != null) {
            return staticKeep
        }
        synchronized(mBrinetiaGames) {
            for (g in mBrinetiaGames) {
                if (g.packageNumber == pid) {
                    return g
                }
            }
        }
        return null
    }
    //endregion

    private fun isBrinetiaGame(pid:String):Boolean {
        // With the screen off, overlay missing, or this app itself in front, nothing counts as a
        // game and no time is recorded.
        if (!mScreenOn || !mOverlay || pid == packageName) {
            return false
        }
        //Game was in checked list.
        if (getBrinetiaGame(pid) != null) {
            return true
        }
        //Game was in static keep playing games
        val staticKeep = GameManager.getStaticKeepPlayingGames()
        val keepGame = staticKeep.firstOrNull { game -> game.packageNumber == pid }
        if (keepGame != null) {
            // On a match, the whole static list is merged into mBrinetiaGames so later lookups hit
            // getBrinetiaGame directly.
            synchronized(mBrinetiaGames) {
                for (g in staticKeep) {
                    GameManager.addGame(mBrinetiaGames, g)
                }
            }
            return true
        }
        //Game was in static more games
        val staticTrending = GameManager.getStaticMoreGames()
        val trendingGame = staticTrending.firstOrNull { game -> game.packageNumber == pid && game.isInstall }
        if (trendingGame != null) {
            synchronized(mBrinetiaGames) {
                for (g in staticTrending) {
                    GameManager.addGame(mBrinetiaGames, g)
                }
            }
            return true
        }
        // The GameManager paging key is borrowed once, so fetching continues from where
        // GameManager stopped.
        if (mLastFetchKey == null && !mUsedGameManagerKey) {
            mUsedGameManagerKey = true
            mLastFetchKey = GameManager.getInstance().lastEvaluatedKey
        }
        // Fetch once if nothing is known at all, or keep paging while the server returns a
        // lastKey. It stops at 150 games or when lastKey is absent.
        val shouldFetch = (mBrinetiaGames.isEmpty() && staticKeep.isEmpty() && staticTrending.isEmpty() && !mFetchedOnce) || mLastFetchKey != null
        if (!mIsFetching && shouldFetch && mBrinetiaGames.size < MAX_GAME_COUNT) {
            mIsFetching = true
            mFetchedOnce = true
            //Only one fetch runs at a time.
            makeServerCall(Runnable {
                CommunicationManager.getInstance(this).getMoreInstalls(this, mLastFetchKey, object:BrinetiaHttpResponseHandler() {
                    override fun onSuccess(data:BrinetiaServerResponse?) {
                        mIsFetching = false
                        // A null lastKey ends paging.
                        mLastFetchKey = JSONParser.parseJSONObject(data?.data, "lastKey")
                        val games = JSONParser.parseJSONArray(data?.data, "games")
                        if (games.length() < 1) {
                            return
                        }
                        synchronized(mBrinetiaGames) {
                            for (i in 0 until games.length()) {
                                val currGame = JSONParser.parseJSONObject(games, i)
                                if (currGame != null) {
                                    GameManager.addGame(mBrinetiaGames, Game(currGame))
                                }
                            }
                        }
                    }

                    override fun onFailure(errorDomain:String, errorMessage:String, errCode:Int) {
                        mIsFetching = false
                        // Failure clears the key, so paging stops instead of retrying the same
                        // page.
                        mLastFetchKey = null
                    }
                })
            })
        }
        // An unknown package returns false even if a fetch is started. It can match on a later
        // tick after the fetch has added games.
        return false
    }

    //region Notifications
    private fun sendNotification(pid:String, checkTime:Long) {
        // Nothing is sent while NotificationService is still running.
        if (TimeHelper.isMyServiceRunning(NotificationService::class.java, this)) {
            return
        }
        if (welcomeNotification(pid)) {
            return
        }
        // The session is cut every checkTime ms. The finished part is sent, and a fresh session
        // for the same game starts now.
        if (mCurrentSession != null && System.currentTimeMillis() >= mServerStamp + checkTime) {
            mServerStamp = System.currentTimeMillis()
            if (mCurrentStats == null) {
                // The stats baseline is taken once per reset. Level comparisons in
                // requestNotification are made against it.
                mCurrentStats = StatsBundle.getStats(getBrinetiaGame(pid))
            }
            mCurrentSession?.setEndTime()
            val toSend = PlaySession(mCurrentSession)
            mCurrentSession = PlaySession(pid)
            requestNotification(toSend, pid)
        }
    }

    private fun welcomeNotification(pid:String):Boolean {
        // If the welcome was shown less than 5000 ms ago, it is suppressed for this session.
        if (mShowWelcome == WELCOME_TRUE && System.currentTimeMillis() < mWelcomeStamp + WELCOME_BETWEEN) {
            mShowWelcome = WELCOME_FALSE
        }
        // The welcome (type 6) is shown once the session is longer than 8000 ms, at most once per
        // reset.
        if ((mCurrentSession?.timeElapsed ?: 0L) > WELCOME_DELAY && mShowWelcome == WELCOME_TRUE) {
            val game = getBrinetiaGame(pid)
            if (game != null) {
                val stats = StatsBundle.getStats(game)
                if (stats != null) {
                    mShowWelcome = WELCOME_FALSE
                    mWelcomeStamp = System.currentTimeMillis()
                    prepNotification(arrayListOf(6), stats, game)
                    val b = Bundle()
                    b.putString("PID", pid)
                    Analytics.logEvent("TIME_SERVICE_WELCOME_NOTIFICATION", b, this)
                    return true
                }
            }
        }
        return false
    }

    private fun requestNotification(b:PlaySession, pid:String) {
        var byTouch = false
        // byTouch is true when no outside touch has been seen for 90000 ms, for example with no
        // touch since the service started, where mTouchStamp is 0.
        if (SystemClock.elapsedRealtime() > mTouchStamp + MUST_TOUCH) {
            byTouch = true
        }
        val game = getBrinetiaGame(pid)
        // The game is locked until unlockTime, so the time is dropped and not stored.
        if ((game?.unlockTime ?: 0L) > System.currentTimeMillis()) {
            return
        }
        // Time is sent when byTouch is true even without a connection. It is only stored offline
        // when byTouch is false and there is no internet.
        if (byTouch || CommunicationManager.isConnectedToInternet(this)) {
            val sendByTouch = byTouch
            makeServerCall(Runnable {
                TimeHelper.sendGameTime(b.toPlayTime(), game, sendByTouch, this@TimeService, object:BrinetiaCallback(this@TimeService, true) {
                    override fun onSuccess(g:Game?, newStats:StatsBundle?) {
                        updateBrinetiaGame(g)
                        val currentMax = mNotificationStamp + FIRST_NOTIFY
                        val otherMax = mNotificationStamp + OTHER_NOTIFY
                        if (g != null && newStats != null && mCurrentStats != null) {
                            val myInts:ArrayList<Int>
                            // Notification type 0 is left out for the time economy. The other
                            // branches add type numbers depending on which levels rose past the
                            // baseline.
                            if (newStats.economyVersion == Game.TIME_ECONOMY) {
                                myInts = arrayListOf()
                            } else {
                                myInts = arrayListOf(0)
                            }
                            if (newStats.playerLevel > (mCurrentStats?.playerLevel ?: 0) && newStats.gameLevel > (mCurrentStats?.gameLevel ?: 0)) {
                                val toAdd = if (newStats.economyVersion == Game.TIME_ECONOMY) arrayListOf(2, 3, 4) else arrayListOf(1, 2, 3, 4, 5)
                                myInts.addAll(toAdd)
                                prepNotification(myInts, newStats, g)
                            } else if (newStats.playerLevel > (mCurrentStats?.playerLevel ?: 0)) {
                                myInts.addAll(arrayListOf(2, 4))
                                if (newStats.economyVersion != Game.TIME_ECONOMY) {
                                    myInts.add(5)
                                }
                                prepNotification(myInts, newStats, g)
                            } else if (newStats.gameLevel > (mCurrentStats?.gameLevel ?: 0)) {
                                if (newStats.economyVersion != Game.TIME_ECONOMY) {
                                    myInts.add(1)
                                }
                                myInts.addAll(arrayListOf(2, 3))
                                prepNotification(myInts, newStats, g)
                            } else if ((System.currentTimeMillis() > currentMax && mNotificationCounter == 0 || System.currentTimeMillis() > otherMax) && newStats.economyVersion != Game.TIME_ECONOMY) {
                                prepNotification(arrayListOf(0), newStats, g)
                            } else if (newStats.gameLevel >= FeatureManager.getIntParam("game_chat", "chat_noti_level")) {
                                GameChatNotificationManager.sendChatRecommendationNotification(this@TimeService, g)
                            }
                            val current = AppManager.getContext()
                            if (current is GameDetails) {
                                val h = Handler(Looper.getMainLooper())
                                h.post { current.updateGame(g) }
                            }
                        }
                    }
                })
            })
        } else {
            //Store Play Time
            PlayTimeManager.addTime(b)
        }
    }

    private fun prepNotification(myInts:ArrayList<Int>, newStats:StatsBundle?, game:Game) {
        //The welcome notification (6) is not counted.
        if (!myInts.contains(6)) {
            mNotificationCounter++
        }
        val serviceIntent = Intent(this, NotificationService::class.java)
        serviceIntent.putIntegerArrayListExtra(NOTI_PREFIX_EXTRA, myInts)
        serviceIntent.putExtra(CURR_STATS_EXTRA, mCurrentStats)
        serviceIntent.putExtra(NEW_STATS_EXTRA, newStats)
        serviceIntent.putExtra(TITLE_EXTRA, game.title)
        // The baseline moves to the new stats only when they carry a positive pLevel. Otherwise
        // the old baseline stays for the next comparison.
        if ((newStats?.playerLevel ?: 0) > 0) {
            mCurrentStats = newStats
        }
        mNotificationStamp = System.currentTimeMillis()
        val b = Bundle()
        b.putString("PID", game.packageNumber)
        Analytics.logEvent("TIME_SERVICE_SEND_NOTIFICATION", b, this)
        try {
            // startService can throw IllegalStateException when background starts are not allowed.
            // The error is logged and the notification is skipped.
            startService(serviceIntent)
        } catch (e:IllegalStateException) {
            e.printStackTrace()
            val b1 = Bundle()
            b1.putString("PID", game.packageNumber)
            b1.putString("ERROR", e.message)
            Analytics.logEvent("TIME_SERVICE_NOTIFICATION_ERR", b1, this)
        }
    }
    //endregion

    @SuppressLint("ClickableViewAccessibility")
    private fun addTouchDetector() {
        // This throttles attempts to one every 20000 ms, including attempts that fail.
        if (mTouchView != null || mDetectorStamp + 20000 > System.currentTimeMillis()) { //Every 20 seconds at the most.
            return
        }
        mDetectorStamp = System.currentTimeMillis()
        if (!TimeHelper.isOverlayAllowed(this)) {
            return
        }
        val h = Handler(Looper.getMainLooper())
        h.post {
            mWindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // A 0x0, non-touchable overlay with FLAG_WATCH_OUTSIDE_TOUCH receives only
            // ACTION_OUTSIDE events. Those events give the time of the last user touch anywhere.
            val params = WindowManager.LayoutParams(0, 0, AppManager.getOverlayPermissionType(), WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    or  WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT)
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

            try {
                mTouchView = View(this)
                mWindowManager?.addView(mTouchView, params)
            } catch (e:Throwable) {
                e.printStackTrace()
                // On failure mTouchView stays null, so another attempt follows after 20 seconds.
                mTouchView = null
                val b = Bundle()
                b.putString("ERROR", e.message)
                b.putString("TYPE", e.javaClass.simpleName)
                Analytics.logEvent("TIME_SERVICE_ADD_WINDOW_FAIL", b, this)
            }

            mTouchView?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    // elapsedRealtime is used so that the 90000 ms comparison ignores wall-clock
                    // changes.
                    mTouchStamp = SystemClock.elapsedRealtime()
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }
        }
    }

    private fun updateBrinetiaGame(g:Game?) {
        if (g == null) {
            return
        }
        // Only games already in the list are replaced. The updated entry moves to the end, and
        // unknown games are not added.
        synchronized(mBrinetiaGames) {
            val index = mBrinetiaGames.indexOfFirst {it.packageNumber == g.packageNumber}
            if (index >= 0) {
                mBrinetiaGames.removeAt(index)
                mBrinetiaGames.add(g)
            }
        }
    }

    private fun endSession() {
        // This debounces session ends to at most one per 5000 ms. Within that window the old
        // session stays open.
        if (System.currentTimeMillis() < mSessionStamp + MIN_SESSION_END) {
            return
        }
        Analytics.logEvent("TIME_SERVICE_END_SESSION", this)
        println("TIME SERVICE END SESSION")
        mSessionStamp = System.currentTimeMillis()
        mCurrentSession?.setEndTime()
        // resetData runs before the copy but touches only stamps and counters, not the session
        // itself.
        resetData()
        val closedSession = PlaySession(mCurrentSession)
        val pid = mCurrentSession?.name ?: ""
        val finalGame = getBrinetiaGame(pid)
        // Switching straight into another game opens its session at once. Otherwise recording
        // stops.
        mCurrentSession = if (isBrinetiaGame(mCurrentApp)) PlaySession(mCurrentApp) else null
        if ((finalGame?.unlockTime ?: 0L) > System.currentTimeMillis()) {
            return
        }
        if (!CommunicationManager.isConnectedToInternet(this)) {
            PlayTimeManager.addTime(closedSession)
            return
        }
        makeServerCall(Runnable {
            TimeHelper.sendGameTime(closedSession.toPlayTime(), finalGame, false, this@TimeService, object:BrinetiaCallback(this@TimeService, true) {
                override fun onSuccess(g:Game?, stats:StatsBundle?) {
                    updateBrinetiaGame(g)
                    val current = AppManager.getContext()
                    if (current is GameDetails) {
                        val h = Handler(Looper.getMainLooper())
                        h.post { current.updateGame(g) }
                    }
                }
            })
        })
    }

    private fun resetData() {
        mServerStamp = System.currentTimeMillis()
        mNotificationStamp = System.currentTimeMillis()
        mCurrentStats = null
        mNotificationCounter = 0
        mShowWelcome = WELCOME_TRUE
    }

    private fun taskFactory():TimerTask {
        return object : TimerTask() {
            override fun run() {
                backgroundTask()
            }
        }
    }

    private fun rescheduleTimer(newDelay:Long) {
        // A cancelled TimerTask cannot be scheduled again, so a new one is built. The same Timer
        // is reused.
        mTimerTask?.cancel()
        mTimerTask = taskFactory()
        mTimer?.scheduleAtFixedRate(mTimerTask, Date(), newDelay)
    }


    companion object {
        const val NOTI_PREFIX_EXTRA = "noti"
        const val CURR_STATS_EXTRA = "currStats"
        const val NEW_STATS_EXTRA = "newStats"
        const val TITLE_EXTRA = "title"

        private const val WELCOME_DELAY = 8000L
        private const val WELCOME_BETWEEN = 5000L

        private const val NO_GAME = "noCurrentGame"
        private const val GAME_FAIL = "couldNotGetGame"

        private const val CHECK_TIME = 60000L
        private const val CHECK_TIME_FAIL = 2000L

        private const val MIN_SESSION_END = 5000L

        private const val USAGE_CHECK = 60000L

        private const val FAST_DELAY = 100L
        private const val DELAY = 2000L
        private const val SLOW_DELAY = 20000L

        private const val WELCOME_OFF = 0
        /**
         * WELCOME_TRUE means a welcome may be shown. WELCOME_FALSE means it was shown or
         * suppressed. WELCOME_OFF exists only before the first start command.
         */
        private const val WELCOME_TRUE = 2
        private const val WELCOME_FALSE = 1

        private const val MAX_GAME_COUNT = 150

        private const val MIN_TIME_BETWEEN_PINGS = 60000L
        private const val MUST_TOUCH = 90000L
        private const val TIME_SERVICE_ID = 1995

        private const val OTHER_NOTIFY = 90000L
        private const val FIRST_NOTIFY = 60000L

        /**
         * currentInstall is set from outside this service. An empty value means no install is
         * being tracked.
         */
        var currentInstall = ""
        var usageGame:Game? = null

        fun isGameInstalling(context:Context?):Boolean {
            if (context != null) {
                if (currentInstall.isNotEmpty() && TimeHelper.isGameInstalling(currentInstall, context)) {
                    return true
                }
            }
            return false
        }
    }
}

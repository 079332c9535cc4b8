package com.brinetia.brinetia.scheduler.service.notification

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.leanplum.LeanplumFirebaseServiceHandler
import com.brinetia.common.model.models.user.BaseUser
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.model.inGame.InGameAchievementNotification
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationTask
import com.brinetia.brinetia.notification.singleton.wake.WakeNotificationQueue
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.Profile
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.brinetia.viewModel.implementation.main.MainViewModel
import com.brinetia.timetracking.util.TimeTrackingUtil
import java.util.GregorianCalendar
import java.util.LinkedList
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppCoroutineScope
import unnamed.BadgeCompleteStore
import unnamed.BadgeCompleteTask
import unnamed.BadgeEvent
import unnamed.BadgeFlags
import unnamed.BundleUtils
import unnamed.Bundles
import unnamed.DelayedNotificationTask
import unnamed.DialogNotifications
import unnamed.FeatureFlags
import unnamed.GiftApprovals
import unnamed.InGameNotificationScheduler
import unnamed.Item
import androidx.annotation.Keep as KeepClass
import unnamed.KeyValueStore
import unnamed.LoyaltyEarnedQueue
import unnamed.LoyaltyEarnedState
import unnamed.LoyaltyMessages
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.NotificationSender
import unnamed.PxpEarnedItem
import unnamed.ProfileRefreshRunnable
import unnamed.ResourceStrings
import unnamed.UnitsEarnedItem
import unnamed.WakeNotification

/**
 * Consumes all push messages (Firebase, Leanplum) and routes them appropriately to respective handlers
 */
@KeepClass
class MessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        // Leanplum needs its own onCreate hook, or its routed pushes cannot be handled.
        leanplumHandler.onCreate(applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Leanplum pushes are identified by "lp_version" and handed off whole. None of the routing
        // below applies to them.
        if (remoteMessage.data.containsKey("lp_version")) {
            leanplumHandler.onMessageReceived(remoteMessage, applicationContext)
            return
        }

        // All payload values are copied as strings. Numeric and boolean fields are parsed at their
        // point of use.
        val data = Bundle()
        remoteMessage.data.forEach {
            data.putString(it.key, it.value)
        }

        val title = data.getString("title")
        val body = data.getString("body") ?: data.getString("noti_message")
        val user = UserManager.getLocalUser()
        // Without a title, a body (or the fallback "noti_message"), and a signed-in local user,
        // the push is dropped silently, whatever its type.
        if (body == null || title == null || user == null) {
            return
        }

        val message = ResourceStrings.resolve(this, body)

        // A true result means the in-game path has consumed the push, and no system notification
        // is built from it.
        if (showInGameNotifications(data, user)) {
            return
        }

        // A push counts as a wake notification when its time is non-negative and its message is
        // non-empty. This check runs before "camp_id" and every nType branch.
        val wakeNotification = WakeNotification(data)
        if (wakeNotification.time >= 0 && wakeNotification.message.isNotEmpty()) {
            val notification = WakeNotification(data)
            // Ready, non-persistent notifications are shown now. Anything else with a non-empty
            // key is queued, and the queue holds at most one entry per key. A later push with the
            // same key is ignored while the first is still queued.
            if (notification.isReady() && !notification.persistent) {
                notification.show(this)
            } else if (notification.hasKey()) {
                val key = notification.key
                if (notification.hasKey() && key.isNotEmpty()) {
                    // queue the notification once per key and persist the queue
                    if (WakeNotificationQueue.queue.firstOrNull { it.key == key } == null) {
                        WakeNotificationQueue.queue.add(notification)
                        // The whole queue is rewritten under "notiQueueKey" after each add, so it
                        // survives process death.
                        KeyValueStore.putList("notiQueueKey", WakeNotificationQueue.queue)
                    }
                }
            }
        } else if (data.getString("camp_id", "").isNotEmpty()) {
            val bundle = Bundle().apply {
                putString("CAMP_ID", data.getString("camp_id", ""))
            }
            Analytics.logEvent("CAMPAIGN_PUSH_RECEIVED", bundle)

            // The received event is logged before the local checks run. A failed check logs a
            // second event, and no notification is shown.
            if (!localChecksPass(data, user)) {
                Analytics.logEvent("CAMPAIGN_FAIL_LOCAL_CHECK", bundle)
            } else {
                // If "time_delta" is missing or not an integer, the value stays 0 and the
                // notification is shown immediately.
                var timeDeltaMilliseconds = 0

                try {
                    timeDeltaMilliseconds = data.getString("time_delta", "0").toInt()
                } catch (_: Exception) {
                }

                if (timeDeltaMilliseconds == 0) {
                    NotificationSender.show(this, title, message, data)
                } else {
                    // The delay is uniform in [0, time_delta) milliseconds. For example, a
                    // time_delta of 60000 shows the notification somewhere within the next minute.
                    // A negative value makes nextInt throw, and nothing here catches that.
                    val randomDelay = Random().nextInt(timeDeltaMilliseconds)
                    Handler(Looper.getMainLooper()).postDelayed(DelayedNotificationTask(this, title, message, data), randomDelay.toLong())
                }
            }
        } else if ("badgeComplete" == data.getString("nType")) {
            handleBadgeCompleteNotification(data, title, message)
        } else if ("badgeUnlock" == data.getString("nType")) {
            handleBadgeUnlockNotification(data)
        } else if ("badgeUpdate" == data.getString("nType")) {
            handleBadgeUpdateNotification(data)

        } else if ("IAPNotification" == data.getString("nType")) {
            try {
                val eventKey = data.getString("eventTag") ?: ""
                Analytics.logEvent(this, "USER_SPEND", eventKey, data, true)
            } catch (_: NumberFormatException) {
            }
        } else if ("loyaltyStatusLevelUp" == data.getString("nType")) {
            val uid = data.getString("uid")
            val newLevel = data.getString("level")
            if (FeatureFlags.isEnabled("loyalty_status")) {
                if (uid != null && newLevel != null) {
                    KeyValueStore.putString("$uid-loyalty_level_up", newLevel)
                    // The stored level is keyed by uid so the loyalty task can pick it up. It is
                    // written before the task is posted so that the task sees it.
                    Handler(Looper.getMainLooper()).post(LoyaltyNotificationTask(this, 0))
                    val bundle = NotificationHelper.createAnalyticsBundle("loyalty_level_up")
                    bundle.putString("NEW_LEVEL", newLevel)
                    val levelTitle = SpannableTextUtils.fillPlaceholder(title, LoyaltyMessages.buildMessage(this, newLevel))
                    val intent = Intent(this, MainActivity::class.java)
                        .putExtra("from_loyalty_notif", "loyalty_level_up_notif")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // This fixed tag gives level-up notifications their own slot. A newer level-up
                    // replaces the older one instead of stacking.
                    NotificationBuilder().send(this, levelTitle, message, getString(R.string.brinetia_channel), -107362585, intent, bundle)
                }
            }
        } else if (data.getString("uid") != null) {
            // any other push carrying a uid is a new follower; refresh the visible profile
            val uid = data.getString("uid")
            // Each uid is notified at most once per process. notifiedFollowers is in memory only
            // and is never trimmed here.
            if (!uid.isNullOrEmpty() && !notifiedFollowers.contains(uid)) {
                notifiedFollowers.add(uid)
                val bundle = NotificationHelper.createAnalyticsBundle("new_follower")
                bundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java).putExtra("uid", uid)
                // The profile refresh only happens when the profile is currently on screen, either
                // as the Profile activity or as the active profile tab in MainActivity.
                val profile = AppState.currentActivity
                if (profile is Profile) {
                    val pv = profile.profileView
                    Handler(Looper.getMainLooper()).post(ProfileRefreshRunnable(pv, 1))
                } else if (profile is MainActivity) {
                    val mainFragment = profile.viewModel as? MainViewModel

                    if (mainFragment != null) {
                        val pv = mainFragment.tabNavigator.current as? ProfileView

                        pv?.let {
                            Handler(Looper.getMainLooper()).post(ProfileRefreshRunnable(it, 1))
                        }
                    }
                }

                NotificationBuilder().send(this, title, message, getString(R.string.profile_channel), 125, intent, bundle)
            }
        } else if ("contestWinner" == data.getString("nType")) {
            if (FeatureFlags.isEnabled("contest_push")) {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("loyalty_earned", data.getString("contestId"))
                intent.putExtra("contest_id", data.getString("contestId"))
                intent.putExtra("contest_finished", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NotificationBuilder().send(this, title, message, getString(R.string.brinetia_channel), 124, intent, null)
            }
        } else if ("orderApproved" == data.getString("nType")) {
            GiftApprovals.notifyUpdate(this, "giftApproval")
        } else if ("loyaltyEarned" == data.getString("nType")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("pid", data.getString("pid"))
            intent.putExtra("from_unlock_notif", "loyalty_earned")
            // Pending loyalty state is reset and the earned queue is cleared before the task is
            // posted, so the task starts from an empty queue.
            LoyaltyEarnedState.pendingFlag = true
            LoyaltyEarnedState.pendingPid = null
            LoyaltyEarnedQueue.items.clear()
            (AppState.currentActivity as? MainActivity)?.let {
                Handler(Looper.getMainLooper()).post(LoyaltyNotificationTask(it, 1))
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NotificationBuilder().send(
                context = this,
                title = title,
                message = message,
                channelId = getString(R.string.brinetia_channel),
                tag = -1918969888,
                intent = intent,
                bundle = null
            )
        } else if ("dialogNotification" == data.getString("nType")) {
            val dialogTitle = data.getString("dialog_title") ?: ""
            val dialogMessage = data.getString("dialog_body") ?: ""
            val dialogButtonText = data.getString("dialog_button") ?: "OK"
            val dialogImageUrl = data.getString("dialog_image_url") ?: ""

            if (dialogTitle.isNotEmpty() && dialogMessage.isNotEmpty()) {
                val dialog = DialogNotifications.DialogContent(
                    title = dialogTitle,
                    message = dialogMessage,
                    buttonText = dialogButtonText,
                    imageUrl = dialogImageUrl,
                )

                val context = AppState.getAppContext()
                context?.let {
                    // The dialog is saved as JSON for later display. It is saved only when both
                    // title and body are present and an app context exists.
                    val json = Gson().toJson(dialog)

                    DataStorePrefs.saveString(it, "SAVED_NOTIFICATION_DIALOG_KEY", json)
                }
            }
            // These fields name the game, offer and notification ids. A non-empty "pid" sends the
            // tap to GameDetails instead of MainActivity.
            val normalNotificationTitle = data.getString("pid") ?: ""
            val offerWallBody = data.getString("oid") ?: ""
            val normalNotificationBody = data.getString("nid") ?: ""

            var intent = Intent(this, MainActivity::class.java)
            val isGameNotification = normalNotificationTitle.isNotEmpty()
            if (isGameNotification) {
                intent = Intent(this, GameDetails::class.java)
                    .putExtra("pid", normalNotificationTitle)
                    .putExtra("oid", offerWallBody)
                    .putExtra("nid", normalNotificationBody)
            }

            NotificationBuilder().send(this, title, message, getString(R.string.brinetia_channel), 124, intent, data)
        } else {
            var okayVersion = true
            try {
                val configVersion = "5.45.1".toFloat()
                val badgeVersion = data.getString("v", "").toFloat()
                // A "v" of 0 or an unparsable value allows the notification. Only a version above
                // configVersion suppresses it.
                if (badgeVersion != 0.0f && !(configVersion >= badgeVersion)) {
                    okayVersion = false
                }
            } catch (ignore: NumberFormatException) {
            }

            if (okayVersion) {
                // A "dontremove" value of "1" lets this notification stack alongside others
                // instead of replacing the shared tag 124.
                val multiMessageNotif = "1" == data.getString("dontremove")
                val bundle = NotificationHelper.createAnalyticsBundle("backend")
                bundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java)

                NotificationBuilder().send(
                    context = this@MessagingService,
                    title = title,
                    message = message,
                    channelId = getString(R.string.brinetia_channel),
                    tag = 124,
                    intent = intent,
                    bundle = bundle,
                    multiNotification = multiMessageNotif,
                    playSound = false,
                )
            }
        }
    }

    private fun handleBadgeCompleteNotification(data: Bundle, title: String, message: String) {
        val pidStr = data.getString("pid")
        if (pidStr != null && FeatureFlags.isEnabled("badge")) {
            val bundle = Bundle().apply { putString("PID", data.getString("pid")) }
            Analytics.logEvent("BADGE_COMPLETE_NOTIFICATION", bundle)
            BadgeManager.addFetchedPid(pidStr)
            BadgeFlags.refreshNeeded = true
            BadgeFlags.dirty = true
            BadgeFlags.pendingFetches.clear()
            val uid = data.getString("uid") ?: ""
            val pid = data.getString("pid") ?: ""
            val name = data.getString("name") ?: ""
            val pbgid = data.getString("pbgid") ?: ""
            val imageURL = data.getString("imgUrl") ?: ""
            // A missing or non-numeric "units" value becomes 0 instead of failing.
            val units = (data.getString("units") ?: "0").toIntOrNull() ?: 0
            val completedURL = data.getString("completedUrl") ?: ""
            val badgeEvent = BadgeEvent(uid, pid, pbgid, name, imageURL, units, completedURL)
            // The store singleton must exist before the persisted maps are touched. Its instance
            // check guards the writes below.
            ensureBadgeStore()
            if (BadgeCompleteStore.instance != null) {
                // The read-modify-write of the "badgeComplete" map happens under completeLock, so
                // concurrent pushes do not lose each other's entries. Entries are keyed by uid
                // plus pbgid, so a repeat replaces the earlier event.
                synchronized(BadgeCompleteStore.completeLock) {
                    KeyValueStore.putBoolean(badgeEvent.uid + badgeEvent.pbgid + "-BC", true)
                    val events = KeyValueStore.getMap("badgeComplete")
                    events[badgeEvent.uid + badgeEvent.pbgid] = badgeEvent
                    KeyValueStore.putMap("badgeComplete", events.toMap())
                }
            }
            // A system notification is posted only when neither this app nor the badge's game is
            // in the foreground. Otherwise the in-app task shows it.
            if (TimeTrackingUtil.currentPackage(applicationContext) != "com.brinetia.brinetia"
                && TimeTrackingUtil.currentPackage(applicationContext) != pidStr
            ) {
                val notifBundle = NotificationHelper.createAnalyticsBundle("backend")
                notifBundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("pid", pidStr)
                intent.putExtra("from_unlock_notif", "badge")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NotificationBuilder().send(this, title, message, getString(R.string.brinetia_channel), 124, intent, notifBundle, false, false)
            } else {
                Handler(Looper.getMainLooper()).post(BadgeCompleteTask(this, badgeEvent, 2))
            }
        }
    }

    private fun handleBadgeUnlockNotification(data: Bundle) {
        val pid = data.getString("pid")
        if (FeatureFlags.isEnabled("badge") && pid != null) {
            val bundle = Bundles.of("PID", pid)
            Analytics.logEvent("BADGE_UNLOCK_NOTIFICATION", bundle)
            BadgeManager.addFetchedPid(pid)
            BadgeFlags.refreshNeeded = true
            BadgeFlags.dirty = true
            BadgeFlags.pendingFetches.clear()
            val game = GameManager.getGame(pid)
            // The game is marked converted only if it is already known to GameManager.
            game?.let { it.setConverted(true) }
            ensureBadgeStore()
            if (BadgeCompleteStore.instance != null) {
                val uid = data.getString("uid") ?: ""
                val name = data.getString("name") ?: ""
                val imageURL = data.getString("iconURL") ?: ""
                val badgeEvent = BadgeEvent(uid, pid, "", name, imageURL, 0, "")
                // This mirrors the complete path, using unlockLock and the "badgeUnlock" map keyed
                // by uid plus pid.
                synchronized(BadgeCompleteStore.unlockLock) {
                    KeyValueStore.putBoolean(badgeEvent.uid + badgeEvent.pid + "-BU", true)
                    val events = KeyValueStore.getMap("badgeUnlock")
                    events[badgeEvent.uid + badgeEvent.pid] = badgeEvent
                    KeyValueStore.putMap("badgeUnlock", events.toMap())
                }
            }
        }
    }

    /**
     * Double-checked creation ensures that concurrent pushes create a single BadgeCompleteStore.
     */
    private fun ensureBadgeStore() {
        if (BadgeCompleteStore.instance == null) {
            synchronized(BadgeCompleteStore::class.java) {
                if (BadgeCompleteStore.instance == null) {
                    BadgeCompleteStore.instance = BadgeCompleteStore()
                }
            }
        }
    }

    private fun handleBadgeUpdateNotification(data: Bundle) {
        val pid = data.getString("pid")
        if (FeatureFlags.isEnabled("badge") && pid != null) {
            BadgeManager.addFetchedPid(pid)
        }
    }

    private fun showInGameNotifications(data: Bundle, user: BaseUser): Boolean {
        val pid = data.getString("pid", "")
        val gameTitle = data.getString("gameTitle", "")
        val inGame = data.getString("inGame")?.toBoolean() ?: false
        // The in-game path runs only when the push is flagged "inGame" and addressed to the local
        // user's uid. Pushes for any other uid fall through to the normal routing.
        val showInGameNotifications = inGame && (data.getString("uid") == user.uid)

        if (!showInGameNotifications) {
            return false
        }

        val items: MutableList<Item> = mutableListOf()
        val achievement = GameAchievement(data)

        if (achievement.isUnlocked() && data.getString("uid") == user.uid) {
            items.add(InGameAchievementNotification.Factory.create(data, gameTitle))
        }

        if (BundleUtils.getInt("unitsEarned", data) > 0) {
            val units = BundleUtils.getInt("unitsEarned", data)
            val userName = user.getDisplayNameUpperCase()

            items.add(UnitsEarnedItem(units, gameTitle, userName))
        }

        if (BundleUtils.getInt("pxpEarned", data) > 0) {
            val pxp = BundleUtils.getInt("pxpEarned", data)
            val totalPxp = BundleUtils.getInt("pxp", data)
            val pxpForLevel = BundleUtils.getInt("pxpForLevel", data)
            val playerLevel = BundleUtils.getInt("playerLevel", data)

            val userName = user.getDisplayNameUpperCase()

            items.add(
                PxpEarnedItem(userName, pxp, totalPxp, pxpForLevel, false, playerLevel)
            )
        }

        // A level-up adds a second PxpEarnedItem with the level-up flag set, built from the same
        // numbers, alongside any plain pxp item.
        if ((data.getString("playerLevelUp")?.toBoolean() ?: false)) {
            val pxp = BundleUtils.getInt("pxpEarned", data)
            val totalPxp = BundleUtils.getInt("pxp", data)
            val pxpForLevel = BundleUtils.getInt("pxpForLevel", data)
            val playerLevel = BundleUtils.getInt("playerLevel", data)
            val userName = user.getDisplayNameUpperCase()

            items.add(
                PxpEarnedItem(userName, pxp, totalPxp, pxpForLevel, true, playerLevel)
            )
        }
        if (items.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            // A zero in memory means nothing has been loaded yet, so the value is read once from
            // the persisted store. If the store also holds zero, the interval check passes on the
            // first batch.
            if (InGameNotificationScheduler.lastScheduledMillis == 0L) {
                InGameNotificationScheduler.lastScheduledMillis =
                    KeyValueStore.getLong("inGameSchedulerLastScheduledKey")
            }

            // The in-game notifications are shown at once only when SHOW_INTERVAL_MILLIS has
            // passed since the last scheduled time. Otherwise they are deferred. Batches holding
            // an achievement of rarity 1 wait LONG_DELAY_MILLIS, and all other batches wait
            // LONGEST_DELAY_MILLIS.
            if (currentTime > InGameNotificationScheduler.lastScheduledMillis + InGameNotificationScheduler.SHOW_INTERVAL_MILLIS) {
                InGameNotificationScheduler.showInGameNotifications(this, pid, items)
            } else if (items.any { it is InGameAchievementNotification && it.achievement.getRarity() == 1 }) {
                InGameNotificationScheduler.scheduleNotification(
                    this, pid, items, InGameNotificationScheduler.LONG_DELAY_MILLIS
                )
            } else {
                InGameNotificationScheduler.scheduleNotification(
                    this, pid, items, InGameNotificationScheduler.LONGEST_DELAY_MILLIS
                )
            }
            // Returns true only when at least one item was shown or scheduled. A push with no
            // qualifying items is still routed normally.
            return true
        }
        return false
    }

    private fun localChecksPass(data: Bundle, user: BaseUser): Boolean {
        // Any parse or lookup failure leaves the remaining range checks unchecked, and evaluation
        // continues at the gender check. An end, maxage or min_version value of 0 means no limit.
        try {
            val startSeconds = data.getString("start", "0").toLong()
            val endSeconds = data.getString("end", "0").toLong()

            // The local time value is the current epoch milliseconds plus the zone's UTC offset at
            // this instant, and the push's "start" and "end" values are compared against it
            // directly.
            val nowSeconds = System.currentTimeMillis() + (GregorianCalendar().timeZone.getOffset(System.currentTimeMillis()))
            if (nowSeconds < startSeconds || (endSeconds != 0L) && nowSeconds > endSeconds) {
                return false
            }

            val minVersion = data.getString("min_version", "0").toFloat()
            val appVersion = packageManager.getPackageInfo(packageName, 0).versionName.toFloat()
            if (appVersion < minVersion) {
                return false
            }

            val minAge = data.getString("minage", "0").toInt()
            val maxAge = data.getString("maxage", "0").toInt()
            val age = user.calculateAge()
            if (age < minAge || (maxAge != 0) && age > maxAge) {
                return false
            }
        } catch (e: Exception) {
        }

        val genderString = data.getString("gender", "")
        val userGender = when (user.gender) {
            1 -> "male"
            2 -> "female"
            3 -> "other"
            else -> "unknown"
        }

        // An empty gender target matches every user. Otherwise the value is compared
        // case-insensitively with the mapped user gender, and unmapped codes map to "unknown".
        return if (genderString.isEmpty()) {
            true
        } else genderString.lowercase(Locale.US) == userGender
    }

    override fun onNewToken(token: String) {
        Analytics.logEvent("LOG_FCM", bundleOf("FCM" to token))
        leanplumHandler.onNewToken(token, applicationContext)

        AppEventsLogger.setPushNotificationsRegistrationId(token)
        DataStorePrefs.saveString(this, "FCM_TOKEN", token)

        UserManager.currentUser?.let {
            // The server update is launched only when the token differs from the stored user's
            // value. The token is logged, and it is saved locally and passed to Leanplum either
            // way.
            if (it.getFcm() != token) {
                AppCoroutineScope.launch {
                    UserManager.updateFcmToken(this@MessagingService, token)
                }
            }
        }
    }

    companion object {
        @JvmField
        val notifiedFollowers = LinkedList<String>()

        /**
         * Forgets the stored Firebase token, so the next one is sent to the server again.
         */
        @JvmStatic
        fun clearFirebaseId() {
            AppManager.appContext?.let { DataStorePrefs.remove(it, "FIREBASE_ID_KEY") }
        }

        @JvmField
        val leanplumHandler = LeanplumFirebaseServiceHandler()
    }

    object Launcher {
        fun launch() {
            AppCoroutineScope.launch {
                runScheduledTask()
            }
        }
    }
}

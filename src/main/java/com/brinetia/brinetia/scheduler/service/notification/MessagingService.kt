/*
 * Receives each push message and each new push token. Messages with an "lp_version" key go
 * straight to the shared Leanplum handler. Every other message is copied into a Bundle and must
 * have a title, a body and a local user. After that, the in-game scheduler gets the first chance
 * to handle it, and then a chain of checks picks exactly one branch by notification kind,
 * campaign, "nType" or the presence of a "uid". The branches post system notifications through
 * NotificationSenderImpl, update badge, loyalty and game singletons, and post screen refreshes to
 * the main looper. The companion object holds state shared by every instance in the process: the
 * notified follower uids and the Leanplum handler.
 */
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
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.notification.singleton.dialog.NotificationDialogManager
import com.brinetia.brinetia.notification.singleton.game.CampaignReceiver
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.notification.singleton.reward.OrderRetentionNotificationManager
import com.brinetia.brinetia.notification.singleton.wake.WakeNotificationManager
import com.brinetia.brinetia.scheduler.schedulers.BrinetiaInGameNotificationScheduler
import com.brinetia.timetracking.scheduler.service.NotificationService
import com.brinetia.brinetia.util.strings.StringHelper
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
import com.brinetia.common.model.models.badge.BadgeBundle
import androidx.annotation.Keep
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.notification.model.generic.BrinetiaNotification

/**
 * Consumes all push messages (Firebase, Leanplum) and routes them appropriately to respective handlers
 */
@Keep
class MessagingService : FirebaseMessagingService() {

    /**
     * The Leanplum handler is the companion's single shared instance, so it gets the application
     * context here before any message or token reaches it.
     */
    override fun onCreate() {
        super.onCreate()
        leanplumHandler.onCreate(applicationContext)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A Leanplum message is handed over whole and the method returns at once, so it never
        // reaches the title and body checks or any branch below.
        if (remoteMessage.data.containsKey("lp_version")) {
            leanplumHandler.onMessageReceived(remoteMessage, applicationContext)
            return
        }

        // Every value keeps the String type it has in the RemoteMessage map, so numeric fields
        // such as "units", "start" or "minage" are parsed later by the code that reads them.
        val data = Bundle()
        remoteMessage.data.forEach {
            data.putString(it.key, it.value)
        }

        val title = data.getString("title")
        // "body" wins when both keys are present. For example, {"title":"Hi","noti_message":"X"}
        // gives the body "X".
        val body = data.getString("body") ?: data.getString("noti_message")
        val user = UserManager.getLocalUser()
        // The push is dropped silently here, before any type check, so even kinds whose branch
        // uses neither text (badgeUnlock, badgeUpdate, IAPNotification) still need both a title
        // and a body.
        if (body == null || title == null || user == null) {
            return
        }

        // The body is interpolated once here and passed as message to every branch, while the
        // title is passed unchanged except in the loyalty level-up branch.
        val message = StringInterpolator.interpolateString(this, body)

        // When the scheduler returns true, the push is consumed and none of the branches below
        // run.
        if (showInGameNotifications(data, user)) {
            return
        }

        // A push with a page and a feature id is a Brinetia notification. This check runs before
        // "camp_id" and every nType branch.
        if (BrinetiaNotification.isBrinetiaNotification(data)) {
            val notification = BrinetiaNotification(data)
            // Notifications valid now that need no wake are shown now. Anything else is queued
            // (once per notification id) and the queue is persisted.
            if (notification.isImmediatelyValid()) {
                notification.show(this)
            } else {
                WakeNotificationManager.addNotification(notification)
            }
        } else if (CampaignReceiver.isCampaign(data)) {
            // Logs the received event, runs the local checks and schedules the notification.
            CampaignReceiver.campaignNotification(this, data, user, title, message)
        } else if ("badgeComplete" == data.getString("nType")) {
            // Each branch below compares "nType" in turn, and the first match wins; the order of
            // the else-if chain therefore decides which handler a push reaches.
            handleBadgeCompleteNotification(data, title, message)
        } else if ("badgeUnlock" == data.getString("nType")) {
            handleBadgeUnlockNotification(data)
        } else if ("badgeUpdate" == data.getString("nType")) {
            handleBadgeUpdateNotification(data)

        } else if ("IAPNotification" == data.getString("nType")) {
            try {
                // A missing "eventTag" is logged with an empty key, and a NumberFormatException
                // thrown by the log call is dropped so the handler still returns normally.
                val eventKey = data.getString("eventTag") ?: ""
                Analytics.logEvent("USER_SPEND", data, this, true, eventKey)
            } catch (_: NumberFormatException) {
            }
        } else if ("loyaltyStatusLevelUp" == data.getString("nType")) {
            val uid = data.getString("uid")
            val newLevel = data.getString("level")
            // The flag is checked before uid and level. With the flag off, the push is still
            // consumed here and shows nothing, because no later branch is tried.
            if (FeatureManager.checkEnabled("loyalty_status")) {
                if (uid != null && newLevel != null) {
                    // The level is stored per uid, and the expire alarm is rescheduled on the main
                    // thread.
                    LoyaltyNotificationManager.addLoyaltyStatusLevelUpActivity(this, uid, newLevel)
                    val bundle = NotificationSender.getPushBundle("loyalty_level_up")
                    bundle.putString("NEW_LEVEL", newLevel)
                    // This is the only branch that changes the title: the display name parsed from
                    // the raw level is inserted into it.
                    val levelTitle = StringHelper.insertString(title, LoyaltyStatus.parseStatusLevel(this, newLevel))
                    val intent = Intent(this, MainActivity::class.java)
                        .putExtra("from_loyalty_notif", "loyalty_level_up_notif")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    NotificationSenderImpl().sendBrinetiaNotification(this, levelTitle, message, getString(R.string.brinetia_channel), -107362585, intent, bundle)
                }
            }
        } else if (data.getString("uid") != null) {
            // any other push carrying a uid is a new follower; refresh the visible profile
            val uid = data.getString("uid")
            // This branch catches any push with a uid whose "nType" matched none of the checks
            // above, including kinds such as contestWinner or orderApproved that are tested later.
            // An empty uid is ignored. A uid already in notifiedFollowers shows and refreshes
            // nothing until clearPendingNotifications empties the list.
            if (!uid.isNullOrEmpty() && !notifiedFollowers.contains(uid)) {
                notifiedFollowers.add(uid)
                val bundle = NotificationSender.getPushBundle("new_follower")
                bundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java).putExtra("uid", uid)
                // Only the activity current at this moment is refreshed. Firebase delivers
                // messages off the main thread, so populate is posted to the main looper rather
                // than called here.
                val profile = AppState.currentActivity
                if (profile is Profile) {
                    val pv = profile.profileView
                    Handler(Looper.getMainLooper()).post { pv.populate() }
                } else if (profile is MainActivity) {
                    val mainFragment = profile.mainViewModel

                    if (mainFragment != null) {
                        // The refresh happens only when the tab shown in MainActivity is a
                        // ProfileView; other tabs are left as they are.
                        val pv = mainFragment.tabNavigator.currentView as? ProfileView

                        pv?.let {
                            Handler(Looper.getMainLooper()).post { it.populate() }
                        }
                    }
                }

                NotificationSenderImpl().sendBrinetiaNotification(this, title, message, getString(R.string.profile_channel), 125, intent, bundle)
            }
        } else if ("contestWinner" == data.getString("nType")) {
            if (FeatureManager.checkEnabled("contest_push")) {
                val intent = Intent(this, MainActivity::class.java)
                // The contest id is put under both "loyalty_earned" and "contest_id", and no push
                // bundle is sent with this notification.
                intent.putExtra("loyalty_earned", data.getString("contestId"))
                intent.putExtra("contest_id", data.getString("contestId"))
                intent.putExtra("contest_finished", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NotificationSenderImpl().sendBrinetiaNotification(this, title, message, getString(R.string.brinetia_channel), 124, intent, null)
            }
        } else if ("orderApproved" == data.getString("nType")) {
            // Opens the rewards list, and starts the order retention reminder.
            val intent = Intent(this, MainActivity::class.java)
                .putExtra("page_extra", 4)
                .putExtra("open_activity_from_more_menu", "my_rewards")
            NotificationSenderImpl().sendBrinetiaNotification(this, title, message, getString(R.string.brinetia_channel), 124, intent, null)
            // The order notification is always shown; only the retention reminder depends on the
            // flag.
            if (FeatureManager.checkEnabled("order_retention_notif")) {
                OrderRetentionNotificationManager.scheduleNotification(this)
            }
        } else if ("loyaltyEarned" == data.getString("nType")) {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("pid", data.getString("pid"))
            intent.putExtra("from_unlock_notif", "loyalty_earned")
            // The loyalty status is marked dirty and the first transactions are cleared before the
            // main screen is refreshed.
            LoyaltyStatusManager.setLoyaltyStatusToDirty()
            LoyaltyUnitsManager.clearFirstTransactions()
            (AppState.currentActivity as? MainActivity)?.let {
                // The tab counts are refreshed only when MainActivity is in front. The refresh is
                // posted to the main looper, after the loyalty state above has been reset.
                Handler(Looper.getMainLooper()).post { it.refreshTabCounts() }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NotificationSenderImpl().sendBrinetiaNotification(
                context = this,
                title = title,
                body = message,
                channelName = getString(R.string.brinetia_channel),
                channelID = -1918969888,
                intent = intent,
                pushBundle = null
            )
        } else if ("dialogNotification" == data.getString("nType")) {
            // The dialog is saved for the next start, and the notification opens the game when a
            // "pid" is given, else the main screen.
            NotificationDialogManager.processDialogNotification(this, data, title, message)
        } else {
            // The fallback path drops a push only when its "v" compares unequal to "0" and is
            // higher than the built-in "5.45.1". For example, v="6.0" is dropped, while v="5.40"
            // or v="0" is shown.
            var okayVersion = true
            try {
                val configVersion = "5.45.1"
                val badgeVersion = data.getString("v", "")
                if (CampaignReceiver.compareVersions(badgeVersion, "0") != 0 && CampaignReceiver.compareVersions(configVersion, badgeVersion) < 0) {
                    okayVersion = false
                }
            } catch (ignore: NumberFormatException) {
            }

            if (okayVersion) {
                // A "dontremove" value of exactly "1" is passed as persist; any other value, or no
                // value, passes false.
                val multiMessageNotif = "1" == data.getString("dontremove")
                val bundle = NotificationSender.getPushBundle("backend")
                bundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java)

                NotificationSenderImpl().sendBrinetiaNotification(
                    context = this@MessagingService,
                    title = title,
                    body = message,
                    channelName = getString(R.string.brinetia_channel),
                    channelID = 124,
                    intent = intent,
                    pushBundle = bundle,
                    persist = multiMessageNotif,
                )
            }
        }
    }

    private fun handleBadgeCompleteNotification(data: Bundle, title: String, message: String) {
        // A missing "pid" or a disabled "badge" flag consumes the push with no analytics, no state
        // change and no notification.
        val pidStr = data.getString("pid")
        if (pidStr != null && FeatureManager.checkEnabled("badge")) {
            val bundle = Bundle().apply { putString("PID", data.getString("pid")) }
            Analytics.logEvent("BADGE_COMPLETE_NOTIFICATION", bundle)
            BadgeManager.addFetchedPid(pidStr)
            // Before the event is queued, the pid is recorded as fetched and the cached installs
            // are cleared.
            GameBadgesManager.clearInstalls()
            val uid = data.getString("uid") ?: ""
            val pid = data.getString("pid") ?: ""
            val name = data.getString("name") ?: ""
            val pbgid = data.getString("pbgid") ?: ""
            val imageURL = data.getString("imgUrl") ?: ""
            // "units" falls back to 0 both when it is missing and when it is not an integer, so
            // "abc" gives 0.
            val units = (data.getString("units") ?: "0").toIntOrNull() ?: 0
            val completedURL = data.getString("completedUrl") ?: ""
            val badgeEvent = BadgeBundle(uid, pid, pbgid, name, imageURL, units, completedURL, false)
            // Queued under uid plus pbgid, so a repeat replaces the earlier event.
            BadgeNotificationManager.getInstance()?.addBadgeCompleteNotification(badgeEvent)
            // A system notification is sent only when neither this app nor the badge's own game is
            // in the foreground. For example, with the game whose package equals pid in front, the
            // drop-down is shown over it instead.
            if (TimeTrackingUtil.getForegroundPackage(applicationContext) != "com.brinetia.brinetia"
                && TimeTrackingUtil.getForegroundPackage(applicationContext) != pidStr
            ) {
                val notifBundle = NotificationSender.getPushBundle("backend")
                notifBundle.putString("TITLE", title)
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("pid", pidStr)
                intent.putExtra("from_unlock_notif", "badge")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                NotificationSenderImpl().sendBrinetiaNotification(this, title, message, getString(R.string.brinetia_channel), 124, intent, notifBundle, false, false)
            } else {
                // The drop-down is started from the main looper rather than from the messaging
                // thread.
                Handler(Looper.getMainLooper()).post { showBadgeDropDown(badgeEvent) }
            }
        }
    }

    private fun handleBadgeUnlockNotification(data: Bundle) {
        val pid = data.getString("pid")
        if (FeatureManager.checkEnabled("badge") && pid != null) {
            val bundle = bundleOf("PID" to pid)
            Analytics.logEvent("BADGE_UNLOCK_NOTIFICATION", bundle)
            BadgeManager.addFetchedPid(pid)
            GameBadgesManager.clearInstalls()
            val game = GameManager.getGame(pid)
            // The cached game, if one exists for this pid, is marked as converted; an unknown pid
            // simply skips this step.
            game?.let { it.converted = true }
            // This mirrors the complete path, with the "badgeUnlock" map keyed by uid plus pid;
            // the image comes from "iconURL".
            val badgeEvent = BadgeBundle(data, pid)
            BadgeNotificationManager.getInstance()?.addBadgeUnlockNotification(badgeEvent)
        }
    }

    /**
     * Shows the badge drop-down over the app or the badge's game.
     */
    private fun showBadgeDropDown(badgeEvent: BadgeBundle) {
        // The whole BadgeBundle travels to NotificationService as the "BADGE_INFO" extra, and the
        // same PID bundle is used for both the send and the error events.
        val intent = Intent(this, NotificationService::class.java).putExtra("BADGE_INFO", badgeEvent)
        val bundle = bundleOf("PID" to badgeEvent.pid)
        Analytics.logEvent("BADGE_SEND_NOTIFICATION", bundle, this)
        try {
            // On newer Android versions, startService throws IllegalStateException when a
            // background app may not start services. The failure is logged with its message
            // instead of crashing the messaging service.
            startService(intent)
        } catch (e: IllegalStateException) {
            bundle.putString("ERROR", e.message)
            Analytics.logEvent("BADGE_NOTIFICATION_ERR", bundle, this)
        }
    }

    private fun handleBadgeUpdateNotification(data: Bundle) {
        val pid = data.getString("pid")
        if (FeatureManager.checkEnabled("badge") && pid != null) {
            // An update only records the pid as fetched; it queues no event and shows nothing.
            BadgeManager.addFetchedPid(pid)
        }
    }

    private fun showInGameNotifications(data: Bundle, user: BaseUser): Boolean {
        // Shows or schedules the achievement, units and PXP notifications of an "inGame" push
        // addressed to the local user; false when the push holds none.
        return BrinetiaInGameNotificationScheduler.queueNotification(this, data, user)
    }

    private fun localChecksPass(data: Bundle, user: BaseUser): Boolean {
        // Any parse or lookup failure fails the checks. An end, maxage or min_version value of 0
        // means no limit.
        try {
            // Missing "start" and "end" default to "0". A value that is not numeric throws, and
            // the catch below turns that into false.
            val startSeconds = data.getString("start", "0").toLong()
            val endSeconds = data.getString("end", "0").toLong()

            val nowSeconds = System.currentTimeMillis() + (GregorianCalendar().timeZone.getOffset(System.currentTimeMillis()))
            if (nowSeconds < startSeconds || (endSeconds != 0L) && nowSeconds > endSeconds) {
                return false
            }

            val minVersion = data.getString("min_version", "0")
            val appVersion = packageManager.getPackageInfo(packageName, 0).versionName
            // Versions are compared part by part, so "4.10" is higher than "4.9".
            if (CampaignReceiver.compareVersions(appVersion, minVersion) < 0) {
                return false
            }

            val minAge = data.getString("minage", "0").toInt()
            val maxAge = data.getString("maxage", "0").toInt()
            val age = user.calculateAge()
            // For example, with minage 18 and maxage 0, an age of 30 passes and an age of 16
            // fails.
            if (age < minAge || (maxAge != 0) && age > maxAge) {
                return false
            }
        } catch (e: Exception) {
            return false
        }

        // The gender check runs outside the try block. An empty "gender" passes every user, and
        // otherwise the value is lowercased, so "Male" matches a user whose gender is 1. Any
        // gender code other than 1, 2 or 3 matches only "unknown".
        val genderString = data.getString("gender", "")
        val userGender = when (user.gender) {
            1 -> "male"
            2 -> "female"
            3 -> "other"
            else -> "unknown"
        }

        return if (genderString.isEmpty()) {
            true
        } else genderString.lowercase(Locale.US) == userGender
    }

    override fun onNewToken(token: String) {
        // The token is logged, handed to Leanplum and the Facebook SDK, and saved under
        // "FCM_TOKEN" in every case. It is sent to the server only when a user is signed in and
        // that user's stored fcm differs, and the default response handler ignores the result.
        Analytics.logEvent("LOG_FCM", bundleOf("FCM" to token))
        leanplumHandler.onNewToken(token, applicationContext)

        AppEventsLogger.setPushNotificationsRegistrationId(token)
        DataStorePrefs.saveString(this, "FCM_TOKEN", token)

        UserManager.currentUser?.let {
            if (it.fcm != token) {
                UserApi(this).setFCM(token, BrinetiaHttpResponseHandler())
            }
        }
    }

    companion object {
        /**
         * This process-wide list of follower uids is shared by all service instances. It only
         * grows until clearPendingNotifications empties it, and contains scans it entry by entry.
         */
        @JvmField
        val notifiedFollowers = LinkedList<String>()

        /**
         * Forgets the stored Firebase token, so the next one is sent to the server again.
         */
        @JvmStatic
        fun clearFirebaseId() {
            // Nothing is removed when AppManager.appContext is null.
            AppManager.appContext?.let { DataStorePrefs.remove(it, "FIREBASE_ID_KEY") }
        }

        @JvmField
        val leanplumHandler = LeanplumFirebaseServiceHandler()

        /**
         * Forgets the followers already notified (on sign-out), so the next user is told of each.
         */
        @JvmStatic
        fun clearPendingNotifications() = notifiedFollowers.clear()
    }

}

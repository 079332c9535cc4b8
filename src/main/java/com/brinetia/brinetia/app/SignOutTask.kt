/*
 * Clears a signed-in user's state across the app when signOut runs. This covers in-memory caches
 * and managers, badge and pending-request data under their locks, FCM topic subscriptions, stored
 * user keys, alarms, notifications and the time tracking service. Two tips operations are launched
 * on ApplicationScope without being awaited, so they may finish after the synchronous clearing.
 * After cleanup, the optional fallback step gets proceed, MainActivity.signedOut is set, and, if
 * finishActivity is true, the home redirect starts and an Activity context is finished. cancelNext
 * only forwards to the fallback, and signOut calls it before anything else.
 */
package com.brinetia.brinetia.app

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.facebook.login.LoginManager
import com.google.firebase.messaging.FirebaseMessaging
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.model.factory.bonus.InviteLinkProvider
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.badge.BadgeManager2
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.impression.ImpressionTracker
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.wake.WakeNotificationManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.scheduler.service.notification.MessagingService
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.scheduler.service.TimeService
import com.brinetia.timetracking.util.TimeTrackingUtil
import kotlinx.coroutines.launch
import unnamed.ApplicationScope
import unnamed.CacheCleaner
import unnamed.ContestCache
import unnamed.FcmTopicSubscriber
import unnamed.LocalPrefs
import unnamed.PendingList
import unnamed.PendingNotificationStore
import unnamed.PendingRequest
import unnamed.RemoteConfig
import unnamed.ResourceStrings
import unnamed.RetryQueue
import unnamed.SessionCache
import unnamed.SessionSnapshot
import unnamed.SessionState
import unnamed.SignOutFallback
import unnamed.SignOutStep
import unnamed.TrackingCache

class SignOutTask(
    val appContext: Context,
    fallbackTask: SignOutFallback?,
    val finishActivity: Boolean
) : SignOutStep(appContext, false) {
    /**
     * Held as a SignOutStep so that cancelNext and proceed can be forwarded to it; when it is
     * null, neither call is forwarded.
     */
    val fallbackTask: SignOutStep? = fallbackTask

    override fun signOut(errorMessage: String?) {
        cancelNext()
        // Retrieve user id from UserManager to use for clearing GameManager; if null,
        // then still execute but with empty string id
        val userId: String = UserManager.getLocalUser()?.uid ?: ""
        //Hide Tips
        ApplicationScope.scope.launch {
            // Launched on ApplicationScope and not awaited, so it can overlap the clearing below.
            HexActivity().resetTips()
        }
        MessagingService.clearPendingNotifications()
        // Clears active game state
        GameManager.instance.clearForUser(appContext, userId)
        // Rotate tips
        ApplicationScope.scope.launch {
            // Launched separately from the reset above, so the two coroutines have no guaranteed
            // order.
            HexActivity().rotateTips( appContext)
        }

        //Clear Pending Notifications
        PendingList.items.clear()
        PendingNotificationStore().pendingNotifications.clear()
        //Clear Badge Notification cache
        LocalPrefs.remove("badgeNotifications")
        // Holding the lock keeps code that also synchronizes on BadgeManager.lock from seeing the
        // lists cleared while badgeKey is still the old value, or the reverse.
        synchronized(BadgeManager.lock) {
            BadgeManager.badges.clear()
            BadgeManager.seenBadges.clear()
            BadgeManager.badgeKey = "placeholder"
        }
        synchronized(BadgeManager2.lock) {
            BadgeManager2.badges.clear()
            BadgeManager2.current = null
        }
        // Clears saved values
        SessionState.needsRefresh = true
        SessionState.manualPause = true
        SessionState.session.clear()
        synchronized(PendingRequest.lock) {
            PendingRequest.current = null
        }
        //Clear retries
        RetryQueue.retries.clear()
        TrackingCache.tracked.clear()
        TrackingCache.queued.clear()
        // Unsubscribe from each stored FCM topic
        for (topic in FcmTopicSubscriber.topics) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
        }
        // Clear FCM topics
        FcmTopicSubscriber.topics.clear()

        SessionCache.items.clear()
        RemoteConfig.reset(appContext, null)

        // Clear any lists in memory during change of acct state
        ResourceStrings.strings.clear()
        InviteLinkProvider.inviteLink = ""

        LoginManager.getInstance().logOut()
        //Clear stored user values
        val userRepository = UserRepositoryContext(appContext)
        // userRepository is used here only for its context, which selects the DataStore the keys
        // are removed from.
        DataStorePrefs.removeDataStore(userRepository.context, "password_key")
        DataStorePrefs.removeDataStore(userRepository.context, "did_key")
        DataStorePrefs.removeDataStore(userRepository.context, "feedback_dialog_trigger_key")
        DataStorePrefs.removeDataStore(userRepository.context, "show_load_key")
        DataStorePrefs.removeDataStore(userRepository.context, "player_level_seen_key")
        DataStorePrefs.removeDataStore(userRepository.context, "hex_cache")
        //remove game level-up check
        DataStorePrefs.removeDataStore(userRepository.context, "game_level_up_game_key")
        DataStorePrefs.removeDataStore(userRepository.context, "game_level_up_level_key")
        DataStorePrefs.removeDataStore(userRepository.context, "game_level_up_units_key")
        DataStorePrefs.removeDataStore(userRepository.context, "game_level_up_pxp_key")

        CacheCleaner(appContext).clear()
        ContestCache.contests.clear()
        ContestCache.isLoaded = false

        RewardManager().clearRewardQueue()

        SessionSnapshot.current = null
        SessionSnapshot.previous = null
        //Clear Impression Tracker
        ImpressionTracker.clearExposures(appContext)
        WakeNotificationManager.clearQueue()
        //Remove notification queue
        LocalPrefs.remove("notiQueueKey")
        LocalPrefs.saveBoolean("FP_STATE", false)
        TimeTrackingUtil.cache.clear()

        //cancel all alarms
        AlarmReceiver().cancelAllAlarms(appContext)
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        //stop time tracking service
        if (TimeTrackingUtil.isServiceRunning(appContext, TimeService::class.java)) {
            appContext.stopService(
                Intent(
                    appContext,
                    TimeService::class.java
                )
            )

        }
        DataCollectionManager.alarmReceiver.cancelAlarm(14, appContext)
        // Runs after all cleanup, so the fallback step starts from the cleared state.
        fallbackTask?.proceed()
        // Mark signed out
        MainActivity.signedOut = true
        // startHomeScreen keeps its default skipPackageCheck of false, so the redirect can still
        // be skipped by the package check unless AppState's own flag is set.
        if (finishActivity) {
            AppState.startHomeScreen(appContext)
            // appContext may be an Activity despite its name; only in that case is it finished,
            // after the redirect intent has been started.
            if (appContext is Activity) {
                appContext.finish()
            }
        }
    }

    /**
     * Forwards cancellation to the fallback step; with no fallback, it does nothing.
     */
    override fun cancelNext() {
        fallbackTask?.cancelNext()
    }
}

/*
 * Handles each non-null user that arrives. It binds and tracks the user, then rebuilds the
 * activity's notification queue from a stored pending level-up, a player level above the saved
 * seen level and matching level unlocks. While the activity is not destroyed, it shows the lock
 * screen, saved and queued notifications, and the startup, what's-new, feedback and new-user
 * prompts. The mixlist coroutine starts whenever its flag is on.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.leanplum.Leanplum
import com.brinetia.common.api.repository.user.UserRepositoryContext
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.models.game.InstallTips
import com.brinetia.brinetia.model.singleton.bonus.ReferralPromptManager
import com.brinetia.brinetia.notification.singleton.user.NewUserTips
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView
import kotlinx.coroutines.launch
import unnamed.ContextFeatureFlags
import unnamed.FeatureFlags
import unnamed.FeedbackDialog
import unnamed.LeanplumState
import unnamed.LevelUnlocks
import com.brinetia.brinetia.component.dialog.notification.NotificationDialog
import unnamed.NotificationQueue
import unnamed.QueuedNotification
import unnamed.SavedNotificationDialog
import unnamed.StartupPrompt
import unnamed.StartupTasks
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.util.storage.PrefUtils
import unnamed.UserStore
import unnamed.UserTracker
import androidx.lifecycle.viewModelScope

/**
 * Handles a newly loaded user: updates tracking, queues level-up notifications and
 * shows pending dialogs and prompts.
 */
internal class UserLoadedHandler(
    private val activity: MainActivity
) : (User?) -> Unit {
    override fun invoke(user: User?) {
        if (user == null) return

        activity.mainViewModel?.bindUser(activity, user)

        UserTracker.onUserLoaded(activity, user)

        val userUid = user.uid
        // The Leanplum user id is set only when the uid differs from the cached one, so reloading
        // the same user doesn't call setUserId again.
        if (LeanplumState.userId != userUid) {
            Leanplum.setUserId(userUid)
            LeanplumState.userId = userUid
        }

        val userRepositoryContext = UserRepositoryContext(activity)

        // Each load replaces the activity's queue, so everything queued below belongs to this user
        // load.
        activity.notificationQueue = NotificationQueue()

        // A non-empty stored game key marks a pending level-up saved earlier; the numeric values
        // default to 0 if missing.
        if (DataStorePrefs.getStringOrEmpty(userRepositoryContext.context, "game_level_up_game_key").isNotEmpty()) {
            val units = user.units()
            val playerLevel =
                DataStorePrefs.getInt(userRepositoryContext.context, 0, "game_level_up_level_key")
            val gameUnits =
                DataStorePrefs.getInt(userRepositoryContext.context, 0, "game_level_up_units_key")
            val playerXP =
                DataStorePrefs.getInt(userRepositoryContext.context, 0, "game_level_up_pxp_key")
            val game = DataStorePrefs.getString(userRepositoryContext.context, "game_level_up_game_key", "")

            val notification = QueuedNotification(units, playerLevel, gameUnits, playerXP, game)
            activity.notificationQueue.add(notification)

            // The referral check runs in the profile view model's scope, only when a stored
            // level-up was found.
            ReferralPromptManager().check(activity, activity.profileViewModel().viewModelScope)

            // All four keys are removed so the stored level-up is queued only once.
            DataStorePrefs.remove(userRepositoryContext.context, "game_level_up_game_key")
            DataStorePrefs.remove(userRepositoryContext.context, "game_level_up_level_key")
            DataStorePrefs.remove(userRepositoryContext.context, "game_level_up_units_key")
            DataStorePrefs.remove(userRepositoryContext.context, "game_level_up_pxp_key")
        }

        val newPlayerLevel = user.playerLevel
        // -1 is the default, meaning no seen level has been stored yet.
        val savedPlayerLevelKey = DataStorePrefs.getInt(userRepositoryContext.context, -1,
            "player_level_seen_key")

        // On first load the seen level is only initialised, so no level-up notification is queued.
        if (savedPlayerLevelKey == -1) {
            activity.lifecycleScope.launch {
                PlayerLevelSeenInitLambda(userRepositoryContext, user)(this)
            }
        } else if (newPlayerLevel !in 1..savedPlayerLevelKey) {
            activity.notificationQueue.add(
                QueuedNotification(
                    user.units(),
                    user.playerLevel,
                    user.levelUpUnits(),
                    user.levelUpPxp()
                )
            )
            // The update is launched in lifecycleScope, so the code below doesn't wait for it.
            activity.lifecycleScope.launch {
                PlayerLevelSeenUpdateLambda(userRepositoryContext, user)(this)
            }

            // Every unlock whose level equals the new player level adds its own notification, so
            // several can be queued at once.
            for (unlock in LevelUnlocks.items) {
                if (unlock.level() == user.playerLevel) {
                    activity.notificationQueue.add(
                        QueuedNotification(
                            unlock.title(),
                            unlock.message(),
                            unlock.image()
                        )
                    )
                }
            }
        }

        // Stored after the notification work, whether or not the activity is destroyed.
        UserStore.update(activity, user, false)

        // The UI steps below need a live activity; tracking, storage and queue updates above have
        // already run.
        if (!activity.isDestroyed) {
            val controller = AccessLockController(activity)
            if (controller.isLocked()) {
                AppState.showLock(activity, false, 6)
            }

            // A missing app context or a parse exception yields null, so no saved dialog is shown.
            val isNotificationSavedKey = AppState.getAppContext()?.let {
                try {
                    DataStorePrefs.getString(it, "SAVED_NOTIFICATION_DIALOG_KEY", "")
                        .let { json -> Gson().d(SavedNotificationDialog.Content::class.java, json) }
                } catch (e: Exception) {
                    null
                }
            }

            isNotificationSavedKey?.let {
                NotificationDialog(
                    activity,
                    it.a,
                    it.b,
                    it.c,
                    it.d,
                ).show()
            }

            activity.showQueuedNotifications()

            if (StartupPrompt.shouldShow(activity, true)) {
                StartupPrompt.show(activity)
            }

            // Shows what's new only when the configured version is newer than the last one seen.
            val whatsNewAvailable = if (!WhatsNewActivity.whatsNewShown && TutorialOverlay.isTutorialFinished()) {
                // The what's-new screen also needs an active, non-holdout variant and a finished
                // tutorial.
                val variant = FeatureFlags.variant("whats_new")
                if (variant.isActive() && !variant.isHoldout()) {
                    val config = WhatsNewActivity.Config(variant)
                    // The version must parse as an integer, so toInt below can't throw.
                    if (config.title.isNotEmpty() && config.version.isNotEmpty()
                        && config.version.toIntOrNull() != null
                    ) {
                        // A missing app context or stored value counts as seen version 0.
                        val seenVersion = AppState.getAppContext()?.let {
                            DataStorePrefs.getStringOrNull(it, "whats_new_version_key") ?: "0"
                        } ?: "0"
                        // Config version 5 against a stored 3 gives true; a non-numeric stored
                        // value counts as 0.
                        config.version.toInt() > (seenVersion.toIntOrNull() ?: 0)
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }

            if (whatsNewAvailable) {
                activity.startActivity(Intent(activity, WhatsNewActivity::class.java))
            }

            val feedbackRepositoryContext = UserRepositoryContext(activity)
            // shouldShow receives whether a non-blank feedback trigger is stored; the same stored
            // string is passed to the dialog.
            if (FeedbackDialog.shouldShow(
                    !DataStorePrefs.getString(feedbackRepositoryContext.context, "feedback_dialog_trigger_key", "")
                        .isBlank()
                )
            ) {
                FeedbackDialog(
                    activity,
                    DataStorePrefs.getString(feedbackRepositoryContext.context, "feedback_dialog_trigger_key", "")
                ).show()
            }

            if (FeatureFlags.isEnabled("new_user_tips")) {
                // The flag is saved before scheduling, so the alarm is set only once while the
                // flag stays stored.
                if (user.isNewUser() && !PrefUtils.getBoolean("notifications_scheduled")) {
                    PrefUtils.saveBoolean("notifications_scheduled", true)

                    AlarmReceiver()
                    AlarmReceiver.scheduleAlarm(
                        activity,
                        19,
                        NewUserTips.millisUntilNextWindow(),
                    )
                }

                val showDay1 = PrefUtils.getBoolean("show_day_1_dialog")
                val showDay2 = PrefUtils.getBoolean("show_day_2_dialog")

                // With both flags set, only the tip at index 1 is shown and both flags are
                // cleared; a single flag shows index 0 for day 1 or index 1 for day 2 and clears
                // only that flag.
                when {
                    showDay1 && showDay2 -> {
                        NewUserTips.showNewUserTip(
                            activity,
                            InstallTips.getTip(1, activity)
                        )

                        PrefUtils.removeFromPrefs("show_day_1_dialog")
                        PrefUtils.removeFromPrefs("show_day_2_dialog")
                    }
                    showDay1 -> {
                        NewUserTips.showNewUserTip(
                            activity,
                            InstallTips.getTip(0, activity),
                        )

                        PrefUtils.removeFromPrefs("show_day_1_dialog")
                    }
                    showDay2 -> {
                        NewUserTips.showNewUserTip(
                            activity,
                            InstallTips.getTip(1, activity),
                        )

                        PrefUtils.removeFromPrefs("show_day_2_dialog")
                    }
                }
            }

            StartupTasks.run(activity, false)

            // Only a BonusUnitsView in the bonus slot is resumed; other views are left alone.
            activity.mainViewModel?.let {
                (it.bonusSlot.view as? BonusUnitsView)?.onResume()
            }
        }

        // Checked outside the destroyed guard, so the mixlist coroutine starts whenever the flag
        // is on.
        if (ContextFeatureFlags.isEnabled(activity, "mixlist")) {
            activity.lifecycleScope.launch {
                MixlistStartCoroutine()(this)
            }
        }
    }
}

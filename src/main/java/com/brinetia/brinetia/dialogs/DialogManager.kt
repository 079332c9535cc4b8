/*
 * Decides which follow-up screens to open for an activity: badge unlock, badge completion and
 * loyalty status level-up, plus email or newsletter result dialogs for the current app context.
 * showDialogs is the per-activity entry point and returns early for finishing or inactive
 * activities. Each screen launch is posted to the main looper, so it runs after the current call
 * returns, in the order it was posted. The loyalty level-up check runs only when no
 * badge-completion notification is pending and no badgePid was given. Email results are read from
 * preferences, both keys are cleared, and then the dialog matching the stored status is shown.
 */
package com.brinetia.brinetia.dialogs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.view.activity.badge.BadgeCompletedActivity
import com.brinetia.brinetia.view.activity.badge.BadgesUnlockedActivity
import com.brinetia.brinetia.bonus.newsletter.JoinNewsletterDialog
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGemsUnlockedActivity
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusLevelUpActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.profile.VerifyEmailDialog
import com.brinetia.brinetia.user.BadgeNotificationManager
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager

/**
 * Class responsible for showing important dialogs throughout the app
 */
object DialogManager {

    /**
     * Returns true whenever a completion notification is pending, even if no screen is started
     * because its pid equals badgePid. For example, with badgePid "x" and a pending notification
     * for "x", the tabs refresh, nothing launches, and the result is still true. showDialogs uses
     * this result to hold back the loyalty level-up.
     */
    private fun showBadgeComplete(activity: Activity, badgePid: String): Boolean {
        val nextCompleteNotification = BadgeNotificationManager.getInstance().nextBadgeCompleteNotification
        if (nextCompleteNotification != null) {
            Handler(Looper.getMainLooper()).post {
                (activity as? MainActivity)?.refreshTabs()
                // A completion for the same badge as badgePid only refreshes the tabs.
                if (nextCompleteNotification.pid != badgePid) {
                    activity.startActivity(
                        Intent(activity, BadgeCompletedActivity::class.java)
                            .putExtra("BADGE_COMPLETED_BUNDLE", nextCompleteNotification))
                }
            }
            return true
        }
        return false
    }

    /**
     * Looks up the game before posting, so the loyalty check uses the game state from call time.
     */
    private fun showBadgeUnlock(activity: Activity) {
        BadgeNotificationManager.getInstance().nextBadgeUnlockNotification?.let { unlockNotification ->
            val isLoyaltyGame = GameManager.getInstance().getGame(unlockNotification.pid)?.isLoyalty
            Handler(Looper.getMainLooper()).post {
                (activity as? MainActivity)?.refreshTabs()
                // A game that is not found gives null, which fails the == true test, so it falls
                // back to the standard unlock screen.
                val unlockIntent = if (FeatureManager.checkEnabled("loyalty_gems") && isLoyaltyGame == true) {
                    Intent(activity, LoyaltyGemsUnlockedActivity::class.java)
                        .putExtra("badge_bundle", unlockNotification)
                } else {
                    Intent(activity, BadgesUnlockedActivity::class.java)
                        .putExtra("BADGE_UNLOCKED_BUNDLE", unlockNotification)
                }
                activity.startActivity(unlockIntent)
            }
        }
    }

    /**
     * The email validation result takes precedence, and the newsletter key is read only when that
     * one is absent.
     */
    private fun showEmailResultDialog(context: Context) {
        (PrefUtils.getFromPrefs("email_validation_result", null)?.let {
            VerifyEmailDialog to it
        } ?: PrefUtils.getFromPrefs("newsletter_confirmation_result", null)?.let {
            JoinNewsletterDialog to it
        })?.let { (result, status) ->

            PrefUtils.removeFromPrefs("email_validation_result")
            // Both keys are cleared even if only one was read, so a pending newsletter result is
            // dropped whenever a validation result exists.
            PrefUtils.removeFromPrefs("newsletter_confirmation_result")

            // A status matching none of the three constants shows nothing, but the keys are
            // already cleared.
            when (status) {
                SUCCESS -> result.showSuccessDialog(context)
                PREVIOUS -> result.showPreviousSuccessDialog(context)
                ERROR -> result.showErrorDialog(context)
            }
        }
    }

    /**
     * Requires a signed-in local user and a non-empty level-up entry for that user's uid.
     */
    private fun showLoyaltyStatusLevelUp(activity: Activity) {
        UserManager.localUser()?.let {
            if (LoyaltyNotificationManager.getLoyaltyStatusLevelUpActivity(it.uid).isNotEmpty()) {
                Handler(Looper.getMainLooper()).post {
                    activity.startActivity(Intent(activity, LoyaltyStatusLevelUpActivity::class.java))
                }
            }
        }
    }

    /**
     * Shows dialogs associated with the given activity
     */
    fun showDialogs(activity: Activity, badgePid: String = "") {
        // Nothing is shown for a finishing activity or an inactive BrinetiaActivity, since
        // starting screens from it would outlive the visible page.
        if (activity.isFinishing || activity is BrinetiaActivity && !activity.active) {
            return
        }
        // The unlock post is queued before the completion post, so the unlock screen is started
        // first.
        showBadgeUnlock(activity)
        val didShowBadgeCompleted = showBadgeComplete(activity, badgePid)
        if (!didShowBadgeCompleted && badgePid.isEmpty()) {
            showLoyaltyStatusLevelUp(activity)
        }
    }

    /**
     * Shows a dialog for the current activity
     */
    fun showGlobalDialogs() {
        // A null context or LaunchActivity skips the email result dialogs, so their preference
        // keys stay in place for a later call.
        AppManager.getContext()?.let {
            if (!it.isFinishing && it !is LaunchActivity) {
                showEmailResultDialog(it)
            }
        }
    }

    /**
     * The stored preference status is compared against these values.
     */
    private const val SUCCESS = "success"
    private const val PREVIOUS = "previous"
    private const val ERROR = "error"
}

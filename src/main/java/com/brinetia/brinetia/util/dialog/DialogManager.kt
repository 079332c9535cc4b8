/*
 * Decides which follow-up dialogs and full-screen notification activities appear when an activity
 * comes forward, and gates game launches behind lockdown and fraud checks. showDialogs runs badge
 * unlock first, then badge completion. Only when no completion screen was queued and no badge pid
 * was given does it go on to loyalty level-up and the feedback star dialog, and last comes the
 * one-time rewards revamp dialog. Badge and level-up activity launches are posted to the main
 * looper, so they start after the current call returns. The only mutable state is
 * gameLaunchFraudTimestamp, which showGameLaunchFraudDialogs and resetGameLaunchFraudTimestamp
 * share.
 */
package com.brinetia.brinetia.util.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.VisibleForTesting

import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.dialog.imageDialog.TopImageDialog
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.fraud.AutoClickerManager
import com.brinetia.brinetia.model.singleton.fraud.RootDetectedDialogManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.notification.singleton.loyalty.LoyaltyNotificationManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.abstracts.BrinetiaActivity
import com.brinetia.brinetia.view.activity.badge.BadgeCompletedActivity
import com.brinetia.brinetia.view.activity.badge.BadgesUnlockedActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGamesActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyGemsUnlockedActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusLevelUpActivity
import com.brinetia.brinetia.view.activity.purchase.PurchasesActivity
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.bonus.JoinNewsletterDialog
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import com.brinetia.brinetia.viewModel.interfaces.user.EmailResult
import com.brinetia.common.util.storage.PrefUtils as CommonPrefUtils

object DialogManager {

    /**
     * Holds the now value passed in when a launch last showed a root or auto-clicker dialog. It
     * starts at 0, so an install is only held back by the window when now itself is under 300000.
     */
    private var gameLaunchFraudTimestamp: Long = 0L

    /**
     * An empty badgePid means the call is not tied to a particular badge, which is the only case
     * where level-up and feedback dialogs may appear.
     */
    fun showDialogs(activity: Activity, badgePid: String = "") {
        // Non-Brinetia activities pass whenever they are not finishing. Brinetia activities must
        // also be active.
        if (!activity.isFinishing && (activity !is BrinetiaActivity || activity.active)) {
            // Unlock notifications are checked on every qualifying call, whatever badgePid is.
            showBadgeUnlockNotification(activity)

            // This is true only when a completion notification was found and its opener was
            // posted.
            val hasShownBadgeCompleteActivity = showBadgeCompleteNotification(activity, badgePid)
            // Level-up and feedback are skipped when a completion screen is about to open, so they
            // do not stack on top of it.
            if (!hasShownBadgeCompleteActivity && badgePid.isEmpty()) {
                showLoyaltyLevelUpIfNeeded(activity)

                val userDataRepository = UserDataRepository(activity)
                if (FeedbackStarDialog.shouldShow(userDataRepository.isFeedbackTriggerSet())) {
                    val feedbackStarDialog = FeedbackStarDialog(activity, userDataRepository.getFeedbackTrigger())
                    feedbackStarDialog.show()
                }
            }

            // The revamp dialog needs three switches: the feature enabled, wallet_rebrand true,
            // and wallet_rebrand_dialog true. Any missing param counts as false.
            val myRewardsRevampFeature = FeatureManager.getFeature("my_rewards_revamp")
            val isMyRewardsRevampEnabled = myRewardsRevampFeature.enabled && myRewardsRevampFeature.getBooleanParam(
                "wallet_rebrand",
                false
            )
            val showDialog = isMyRewardsRevampEnabled && myRewardsRevampFeature.getBooleanParam(
                "wallet_rebrand_dialog",
                false
            )
            // The seen flag is saved right after showing, so the dialog appears once. This runs
            // even when a badge activity was queued above.
            if (showDialog && !PrefUtils.getBoolean("my_rewards_revamp_seen")) {
                showMyRewardsRevampDialog(activity)
                PrefUtils.saveBoolean("my_rewards_revamp_seen", true)
            }
        }
    }

    fun showGlobalDialogs(activity: Activity) {
        // LaunchActivity never shows email result dialogs, and the stored results stay in
        // preferences until another activity calls this.
        if (!activity.isFinishing && activity !is LaunchActivity) {
            showEmailResultDialog(activity)
        }
    }

    /**
     * Returns true when the game launch should be blocked. Terms lockdown comes first and opens
     * the terms update screen every time. Next, installs inside the window stay blocked, and last
     * come the root and auto-clicker checks.
     */
    fun showGameLaunchFraudDialogs(context: Context, isInstall: Boolean, now: Long): Boolean {
        if (AppLockdownVisibleMold(context).isTermsAppLockdownActive()) {
            context.startActivity(NavigationManager.getTermsUpdateIntent(context))
            return true
        }
        // Example: with the timestamp at 1000000, an install at now 1250000 gives 250000, which is
        // blocked. At 1300000 the difference equals 300000, so it falls through to the checks
        // again. Non-install launches ignore the window entirely.
        if (isInstall && now - gameLaunchFraudTimestamp < 300000L) {
            return true // installs within five minutes of the last fraud dialog stay blocked without showing it again
        }
        // The else-if means at most one fraud dialog shows per call, and the timestamp moves only
        // when a dialog was actually shown.
        if (RootDetectedDialogManager.showRootDetectedDialogIfNeeded(context)) {
            gameLaunchFraudTimestamp = now
            return true
        } else if (AutoClickerManager(context).showAutoClickerErrorDialogIfNeeded()) {
            gameLaunchFraudTimestamp = now
            return true
        }

        return false
    }

    fun showLaunchGameNotFoundDialog(context: Context) {
        SimpleDialog(
            context, "LAUNCH_GAME_NOT_FOUND",
            R.string.game_launch_dialog_dne_title, R.string.game_launch_dialog_dne_body,
            R.string.game_launch_dialog_dne_positive
        ).show()
    }

    /**
     * Positive opens purchases. Negative switches MainActivity to a page and does nothing for any
     * other context.
     */
    fun showMyRewardsRevampDialog(context: Context) {
        val dialog = TopImageDialog(
            context,
            titleText = StringInterpolator.getString(
                context,
                R.string.my_rewards_revamp_dialog_title
            ),
            messageText = StringInterpolator.getString(
                context,
                R.string.my_rewards_revamp_dialog_message
            ),
            positiveText = StringInterpolator.getString(
                context,
                R.string.my_rewards_revamp_dialog_positive_text
            ),
            negativeText = StringInterpolator.getString(
                context,
                R.string.my_rewards_revamp_dialog_negative_text
            ),
            positiveClick = DialogManager::openPurchasesActivity,
            negativeClick = {
                goToSecondaryMainPage(context, it)
            },
            imageDrawableId = R.drawable.icon_wallet_large,
            null
        )

        dialog.show()
    }

    /**
     * Builds the dialog but does not show it, so the caller must call show. Two phrases in the
     * message become accent-coloured tappable links.
     */
    fun createGemsExplanationDialog(context: Context): SimpleDialog {
        val loyaltyGamesClickable = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val bundle = Bundle()
                bundle.putBoolean("FROM_GEMS_EXPLAIN_DIALOG", true)

                // A lockdown click listener is built and invoked on every tap with the tapped
                // view. The lockdown check uses the view's context, while analytics and navigation
                // use the outer context.
                AppLockdownVisibleMold(textView.context).getAppLockdownClickListener(textView.context, bundle) {
                    Analytics.logEvent("LOYALTY_GAMES_LAUNCHED", bundle, context)
                    context.startActivity(Intent(context, LoyaltyGamesActivity::class.java))
                    // overridePendingTransition exists only on Activity, so plain contexts open
                    // without the slide animation.
                    if (context is Activity) {
                        context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    }
                }.onClick(textView)
            }

            // Keeps the span's colour from insertColoredStrings but drops the default link
            // underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        val brinetiaStatusClickable = object : ClickableSpan() {
            override fun onClick(textView: View) {
                val bundle = Bundle()
                bundle.putBoolean("FROM_GEMS_EXPLAIN_DIALOG", true)

                AppLockdownVisibleMold(textView.context).getAppLockdownClickListener(textView.context, bundle) {
                    Analytics.logEvent("LOYALTY_STATUS_ACTIVITY_LAUNCHED", bundle, context)
                    context.startActivity(Intent(context, LoyaltyStatusActivity::class.java))
                    if (context is Activity) {
                        context.overridePendingTransition(R.anim.fadein, R.anim.nothing)
                    }
                }.onClick(textView)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // The two lists pair by position: the select-games phrase gets loyaltyGamesClickable and
        // the loyalty-status phrase gets brinetiaStatusClickable.
        val message = StringHelper.insertColoredStrings(context, context.getString(
            R.string.gems_explanation_dialog
        ), listOf(context.getString(
            R.string.gems_explanation_dialog_select_games
        ), context.getString(
          R.string.gems_explanation_dialog_loyalty_status
        )
        ), listOf(loyaltyGamesClickable, brinetiaStatusClickable), R.attr.colorAccent, false
        )
        return SimpleDialog(context, "GEMS_EXPLAIN",
            context.getString(R.string.gems_ledger_title),
            message,
            context.getString(R.string.got_it_no_period)
        ).allowMessageLinks(true)
    }

    private fun showEmailResultDialog(context: Context) {
        // An email validation result takes precedence over a newsletter result. If neither key is
        // stored, or there is no app context, the method returns without doing anything.
        val result: Pair<EmailResult, String> = (
                AppManager.getAppContext()?.let { CommonPrefUtils.getStringNullable(it, "email_validation_result") }?.run { VerifyEmailDialog.Companion to this }
                    ?: AppManager.getAppContext()?.let { CommonPrefUtils.getStringNullable(it, "newsletter_confirmation_result") }?.run { JoinNewsletterDialog.Companion to this }
                    ?: return
                )
        val emailResult = result.first
        val errorCode = result.second

        // Both keys are cleared even though only one result is shown, so a newsletter result
        // stored alongside an email result is dropped.
        PrefUtils.removeFromPrefs("email_validation_result")
        PrefUtils.removeFromPrefs("newsletter_confirmation_result")

        // Any code other than these three shows nothing, but its stored result has still been
        // cleared.
        when (errorCode) {
            "success" -> emailResult.showSuccessDialog(context)
            "previous" -> emailResult.showPreviousSuccessDialog(context)
            "error" -> emailResult.showErrorDialog(context)
        }
    }

    /**
     * Returns false at once when achievements are enabled for the badgePid's game. An unknown pid
     * is checked against a default Game.
     */
    private fun showBadgeCompleteNotification(activity: Activity, badgePid: String): Boolean {
        if (GameAchievement.isEnabledForGame(activity, GameManager.getGame(badgePid) ?: Game())) {
            return false
        }

        // Returns true as soon as a bundle is found, even if the posted opener later skips
        // launching because the pid matches.
        BadgeNotificationManager().getNextBadgeCompleteNotification()?.let { badgeBundle ->
            Handler(Looper.getMainLooper()).post {
                openBadgeCompletedActivity(activity, badgeBundle, badgePid)
            }
            return true
        }
        return false
    }

    private fun showBadgeUnlockNotification(activity: Activity) {
        // isLoyalty is null when the game is not found. let still runs on null, so the unlock
        // screen is posted either way.
        BadgeNotificationManager().getNextBadgeUnlockNotification()?.let { badgeBundle ->
            GameManager.getGame(badgeBundle.pid)?.isLoyalty.let { isLoyalty ->
                Handler(Looper.getMainLooper()).post {
                    openBadgeUnlockedActivity(activity, isLoyalty, badgeBundle)
                }
            }
        }
    }

    /**
     * Acts only when there is a local user and a non-empty level-up entry for that uid.
     */
    private fun showLoyaltyLevelUpIfNeeded(activity: Activity) {
        UserManager.localUser()?.let { user ->
            if (LoyaltyNotificationManager.getLoyaltyStatusLevelUpActivity(user.uid).isNotEmpty()) {
                val levelKey = LoyaltyStatusManager.loyaltyStatusLevelKey(user)
                // With no app context or no stored value, the level becomes "" and the feedback
                // flag is not set.
                val loyaltyLevel = AppManager.getAppContext()?.let { CommonPrefUtils.getStringNullable(it, levelKey) } ?: ""
                // Bronze users get the feedback flag set with "loyalty" before the level-up screen
                // opens.
                if (loyaltyLevel == "bronze") {
                    FeedbackStarDialog.setShowDialogFlag(activity, "loyalty")
                }

                Handler(Looper.getMainLooper()).post {
                    openLoyaltyStatusLevelUpActivity(activity)
                }
            }
        }
    }

    /**
     * MainActivity tabs are refreshed even when the completion screen is then skipped.
     */
    private fun openBadgeCompletedActivity(activity: Activity, badgeBundle: BadgeBundle, badgePid: String) {
        (activity as? MainActivity)?.refreshTabs()

        // The screen is skipped when the notification's pid equals the badgePid passed to
        // showDialogs.
        if (badgeBundle.pid != badgePid) {
            activity.startActivity(Intent(activity, BadgeCompletedActivity::class.java).putExtra("BADGE_COMPLETED_BUNDLE", badgeBundle))
        }
    }

    private fun openBadgeUnlockedActivity(activity: Activity, isLoyalty: Boolean?, badgeBundle: BadgeBundle) {
        (activity as? MainActivity)?.refreshTabs()

        // A null isLoyalty counts as false, so unknown games always get the standard unlocked
        // screen.
        if (FeatureManager.checkEnabled("loyalty_gems") && isLoyalty == true) {
            activity.startActivity(Intent(activity, LoyaltyGemsUnlockedActivity::class.java).putExtra("badge_bundle", badgeBundle))
        } else {
            activity.startActivity(Intent(activity, BadgesUnlockedActivity::class.java).putExtra("BADGE_UNLOCKED_BUNDLE", badgeBundle))
        }
    }

    private fun openLoyaltyStatusLevelUpActivity(activity: Activity) {
        activity.startActivity(Intent(activity, LoyaltyStatusLevelUpActivity::class.java))
    }

    /**
     * Used as the revamp dialog's positive click and starts the activity from the clicked view's
     * context.
     */
    private fun openPurchasesActivity(view: View) {
        view.context.startActivity(Intent(view.context, PurchasesActivity::class.java))
    }

    private fun goToSecondaryMainPage(context: Context, view: View) {
        if (context is MainActivity) {
            context.goToPage(MainActivity.getPage(2))
        }
    }

    @VisibleForTesting
    fun resetGameLaunchFraudTimestamp(now: Long) {
        gameLaunchFraudTimestamp = now
    }
}

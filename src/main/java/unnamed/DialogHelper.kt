/*
 * Builds and sequences the app's dialogs: a gems explanation dialog with two tappable phrases, the
 * dialogs shown after login, and a gate that decides whether an interstitial may appear.
 * showPostLoginDialogs first checks that the activity can host dialogs. It then posts a pending
 * push prompt and a pending badge, or a loyalty level-up and a feedback dialog, and ends with the
 * wallet rebrand dialog. canShowInterstitial keeps lastShownTime across calls and stamps it
 * whenever it lets a dialog through the ready gate or a fraud flag, so later delayed calls measure
 * five minutes from that stamp.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.brinetia.common.api.repository.user.UserRepository
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppContext
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.fraud.FraudPreferences
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.dialog.GamesLinkSpan
import com.brinetia.brinetia.util.dialog.StatusLinkSpan
import com.brinetia.brinetia.util.strings.toSpan
import com.brinetia.brinetia.view.activity.abstracts.DialogHostActivity
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity
import com.brinetia.brinetia.view.activity.user.UserAgreementCheck
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.util.storage.PrefUtils
import kotlin.Pair

@ihh
object DialogHelper {
    /**
     * 60,000 ms; canShowInterstitial multiplies it by 5 to get a 300,000 ms window.
     */
    private const val ONE_MINUTE_MS = 60 * 1000

    /**
     * Kept in memory only, so it is 0 after each process start, and a first delayed call passes
     * unless currentTime is below 300,000.
     */
    private var lastShownTime: Long = 0

    fun createGemsExplainDialog(context: Context): SimpleDialog {
        val gamesLinkSpn = GamesLinkSpan(context)
        val statusLinkSpn = StatusLinkSpan(context)
        // The two phrases and the two spans are paired by position: the games phrase gets
        // GamesLinkSpan and the loyalty status phrase gets StatusLinkSpan, colored with
        // colorAccent.
        val spannedText = toSpan(
            context,
            context.getString(R.string.gems_explanation_dialog),
            listOf(
                context.getString(R.string.gems_explanation_dialog_select_games),
                context.getString(R.string.gems_explanation_dialog_loyalty_status)
            ),
            listOf(gamesLinkSpn, statusLinkSpn),
            R.attr.colorAccent,
            false
        )

        val title = context.getString(R.string.gems_ledger_title)
        val dialog = SimpleDialog(
            context,
            "GEMS_EXPLAIN",
            title,
            spannedText,
            context.getString(R.string.got_it_no_period)
        )
        // The dialog can be closed, as well as dismissed with its single button.
        dialog.setCloseable(true)
        return dialog
    }

    fun showPostLoginDialogs(activity: Activity, badgePid: String) {
        // Nothing is shown for a finishing activity, or for a DialogHostActivity that refuses
        // dialogs. Other activity types pass on the finishing check alone.
        if (!activity.isFinishing &&
            (activity !is DialogHostActivity || activity.canShowDialogs())
        ) {

            // The push prompt is posted to the main looper, so it runs in a later message and not
            // inside this call. Its loyalty argument is null when the prompt's game is not found.
            PendingDialogStore().getPendingPushPrompt()?.let { dq ->
                val game = GameManager.getGame(dq.pid)
                Handler(Looper.getMainLooper()).post(
                    PushPermissionDialogRunnable(
                        activity,
                        game?.isLoyalty(),
                        dq
                    )
                )
            }

            var isAchievementShown = false
            // An unknown badgePid falls back to Game(null) for the achievement check. A pending
            // badge is looked at only when that check returns false.
            if (!GameAchievement.isEnabledExcludingGame(activity,
                    GameManager.getGame(badgePid) ?: Game(null))) {
                PendingDialogStore().getPendingBadge()?.let { dq ->
                    isAchievementShown = true
                    Handler(Looper.getMainLooper()).post(
                        BadgeUnlockedDialogRunnable(
                            activity,
                            dq,
                            badgePid
                        )
                    )
                }
            }

            // The level-up and feedback dialogs are considered only when no badge was posted and
            // no badgePid was given.
            if (!isAchievementShown && badgePid.isEmpty()) {
                UserManager.getLocalUser()?.let { user ->
                    val levelUpKey = user.uid + "-loyalty_level_up"
                    val levelUp = AppContext.get()?.let { DataStorePrefs.getStringOrNull(it, levelUpKey) } ?: ""
                    // The stored level-up value is read and then removed, so a given level-up
                    // posts its dialog only once.
                    PrefUtils.removeFromPrefs(user.uid + "-loyalty_level_up")
                    if (levelUp.isNotEmpty()) {
                        val statusKey = LoyaltyStatus.prefKey(user)
                        val status = AppContext.get()?.let { DataStorePrefs.getStringOrNull(it, statusKey) } ?: ""
                        // Only a bronze status records the "loyalty" feedback trigger before the
                        // level-up dialog is posted.
                        if (status == "bronze") {
                            FeedbackDialog.setTrigger(activity, "loyalty")
                        }

                        Handler(Looper.getMainLooper()).post(
                            StatusLevelUpDialogRunnable(
                                activity
                            )
                        )
                    }
                }

                //Show Feedback Dialog
                val userRepository = UserRepository(activity)
                // Any non-blank stored trigger, such as the "loyalty" set above, is passed to
                // shouldShow as true. The same stored string is then passed to the dialog.
                if (FeedbackDialog.shouldShow(
                        !DataStorePrefs.getString(userRepository.context, "feedback_dialog_trigger_key", "").isBlank()
                    )
                ) {
                    // Unlike the posted runnables, this dialog is shown directly within this call.
                    FeedbackDialog(
                        activity,
                        DataStorePrefs.getString(userRepository.context, "feedback_dialog_trigger_key", "")
                    ).show()
                }
            }

            // Runs whenever the activity gate passed, whatever the badge and level-up outcome.
            showWalletRebrandDialog(activity)
        }
    }

    private fun showWalletRebrandDialog(activity: Activity) {
        val walletRebrand = FeatureFlags.get("my_rewards_revamp")
        // All four must hold: the flag enabled, both the rebrand and dialog options true, and the
        // seen preference not yet set.
        if (walletRebrand.isEnabled() &&
            walletRebrand.getBoolean("wallet_rebrand", false) &&
            walletRebrand.getBoolean("wallet_rebrand_dialog", false) &&
            !PrefUtils.getBoolean("my_rewards_revamp_seen")
        ) {
            val title = StringResolver.get(R.string.my_rewards_revamp_dialog_title, activity)
            val message = StringResolver.get(R.string.my_rewards_revamp_dialog_message, activity)
            val positiveButton = StringResolver.get(R.string.my_rewards_revamp_dialog_positive_text, activity)
            val negativeButton = StringResolver.get(R.string.my_rewards_revamp_dialog_negative_text, activity)
            ImageDialog(
                activity,
                "MY_REWARD_REVAMP",
                title,
                message,
                positiveButton,
                negativeButton,
                RewardsRevampPositiveAction(),
                RewardsRevampNegativeAction(activity),
                R.drawable.icon_wallet_large,
                null,
                activity.resources.getDimensionPixelSize(R.dimen.dialog_button_around),
                activity.resources.getDimensionPixelSize(R.dimen.reward_revamp_dialog_padding_bottom)
            ).show()
            // Saved right after showing, so the dialog appears at most once while the preference
            // persists.
            PrefUtils.saveBoolean("my_rewards_revamp_seen", true)
        }
    }

    /**
     * Returns whether a dialog can be shown now.
     *
     * If the user agreement needs an update, [UserAgreementUpdateActivity] is started and true is returned.
     *
     * @param currentTime A timestamp in milliseconds, representing the current time. It is stored
     * whenever this method allows a dialog.
     *
     * If [addInterstitialDelay] is true, this method returns false when less than five minutes have
     * passed since the stored time.
     */
    fun canShowInterstitial(currentTime: Long, context: Context, addInterstitialDelay: Boolean): Boolean {
        // This branch returns true without updating lastShownTime, so it does not start a new
        // delay window.
        if (UserAgreementCheck(context).needsUpdate()) {
            context.startActivity(IntentBuilder.create(context, UserAgreementUpdateActivity::class.java))
            return true
        }

        // For example, a stamp of 1,000,000 and a currentTime of 1,200,000 differ by 200,000,
        // which is under 300,000, so the call counts as delayed.
        val isDelayed = (currentTime - lastShownTime) < ONE_MINUTE_MS * 5
        if (addInterstitialDelay && isDelayed) {
            return false
        }

        // A ready gate wins before any fraud check and stamps the time.
        if (InterstitialGate.isReady(context)) {
            lastShownTime = currentTime
            return true
        }

        val fraudPreferences = FraudPreferences(context)
        // A severe flag outranks a warning, giving 2 over 1; with neither, the level is 0.
        val fraudLevel = when {
            fraudPreferences.severeFlag.isNotEmpty() -> 2
            fraudPreferences.warningFlag.isNotEmpty() -> 1
            else -> 0
        }
        // A fraud message is handled only when one of the flags is set. It then takes the place of
        // the interstitial and stamps the time.
        if (fraudPreferences.flagMessage.isNotEmpty() && fraudLevel > 0) {
            fraudPreferences.handleFlag(Pair(fraudPreferences.flagMessage, fraudLevel))
            lastShownTime = currentTime
            return true
        }

        // Reached when the gate is not ready and no fraud message applies.
        return false
    }
}

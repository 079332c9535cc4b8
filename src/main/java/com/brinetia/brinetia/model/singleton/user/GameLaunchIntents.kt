/*
 * Builds the intents for onboarding, contests, web pages and sharing, and decides how a game is
 * started. launchGame shows a dialog and returns false when the game cannot launch or needed
 * permissions are missing. Otherwise it returns true at once, and a coroutine picks one path. An
 * installed game is launched through TimeTrackingUtil after the in-game notification scheduler is
 * reset. A known game that is not installed opens its market intent, and any other case opens
 * GameDetails with extras describing what is missing. The privacy, terms and affiliate intents all
 * put their link under the same extra key for WebActivity.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.view.activity.contest.ContestActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.viewModel.viewModels.user.UserViewModel
import com.brinetia.onboarding.view.activity.OnboardingActivity
import com.brinetia.timetracking.util.TimeTrackingUtil
import kotlinx.coroutines.launch
import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.ContextHolder
import kotlinx.coroutines.Dispatchers
import unnamed.InGameNotificationScheduler
import androidx.annotation.Keep
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.util.storage.PrefUtils
import unnamed.createIntent

@Keep
object GameLaunchIntents {

    /**
     * @return true if the game launch was started, and false otherwise.
     */
    fun launchGame(
            context: Context,
            viewModel: UserViewModel,
            pid: String,
            canGameLaunch: Boolean,
            hasPermissions: Boolean,
            needsPermissions: Boolean,
            isGameInstalled: Boolean,
            game: Game?
    ): Boolean {

        // For example, canGameLaunch true, needsPermissions true and hasPermissions false still
        // shows the dialog and returns false.
        if (!canGameLaunch || (needsPermissions && !hasPermissions)) {
            SimpleDialog(context,
                    "LAUNCH_GAME_NOT_FOUND",
                    R.string.game_launch_dialog_dne_title,
                    R.string.game_launch_dialog_dne_body,
                    R.string.game_launch_dialog_dne_positive
            ).show()
            return false
        }

        // The work runs on Dispatchers.Default, so the true result only means the coroutine was
        // started, not that anything opened.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            val showOverlay = viewModel.shouldShowAchievement(context, pid)
            // permissionsGranted is false whenever the achievement overlay should show, even if
            // PermissionChecker reports permissions enabled; that sends the flow to GameDetails
            // with show_permissions true.
            val permissionsGranted = !showOverlay && PermissionChecker.arePermissionsEnabled(context)
            val isEnabled = viewModel.achievementRepository.hasAchievement(pid)
            // An installed game takes the first branch; the market branch is reached only when the
            // game is not installed and a Game object was passed.
            if (permissionsGranted && isGameInstalled) {
                // Reset the in-game notification scheduler before the game is launched
                InGameNotificationScheduler.mainHandler.removeCallbacksAndMessages(null)
                // Both the in-memory times and their stored copies are zeroed, so scheduling
                // starts from scratch for the new session.
                InGameNotificationScheduler.lastShownMillis = 0L
                InGameNotificationScheduler.lastScheduledMillis = 0L
                PrefUtils.saveLong("inGameSchedulerLastScheduledKey", 0L)
                PrefUtils.saveLong("inGameSchedulerLastShownKey", 0L)

                val appContext = context.applicationContext
                // This new Game carries only the package id and achievement flag; it shadows the
                // game parameter inside this branch.
                val game = Game(null)
                game.packageNumber = pid
                game.achievementsEnabled = isEnabled
                TimeTrackingUtil.launchGame(appContext, game)
            } else if (permissionsGranted && game != null) {
                // Tracking starts before the market intent opens.
                TimeTrackingUtil.startTracking(context, game, true)
                val launchIntent = game.createMarketIntent()
                context.startActivity(launchIntent)
            } else {
                // Reached when permissions are not granted, or when the game is not installed and
                // no Game object was passed.
                val launchIntent = Intent(context, GameDetails::class.java)
                        .putExtra("pid", pid)
                        .putExtra("launch_game_through_brinetia", true)
                        .putExtra("show_not_installed_dialog", !isGameInstalled)
                        .putExtra("show_permissions", !permissionsGranted)
                context.startActivity(launchIntent)
            }
        }
        return true
    }

    fun createOnboardingIntent(context: Context): Intent = OnboardingNavigator(context).run {
        // The intent is built from the navigator's context, read back through a ContextHolder,
        // rather than from the argument directly.
        val wrappedContext = ContextHolder(this.context)
        Intent(wrappedContext.context, OnboardingActivity::class.java)
                .putExtra("navigation_graph", "entry_navigation_graph")
                .setFlags(
                        335544320
                )
    }

    fun createContestIntent(context: Context, contest: Contest?): Intent {
        // A null contest gives an empty contest_id.
        return Intent(context, ContestActivity::class.java)
                .putExtra(
                        "contest_id",
                        contest?.contestId ?: ""
                )
    }

    fun createAffiliateIntent(context: Context?, affiliateLink: String): Intent {
        // The link is flagged as a non-app page whose links open externally.
        return Intent(context, WebActivity::class.java)
                .putExtra(
                        "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                        affiliateLink
                )
                .putExtra("load_non_brinetia_link", true)
                .putExtra("open_links_externally", true)
    }

    /**
     * Differs from createTermsIntent only in the URL resource it loads.
     */
    fun createPrivacyIntent(context: Context): Intent = context
            .createIntent(WebActivity::class.java)
            .putExtra(
                "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                context.getString(R.string.privacy_url)
            )

    fun createTermsIntent(context: Context): Intent = context
            .createIntent(WebActivity::class.java)
            .putExtra(
                "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                context.getString(R.string.terms_url)
            )

    /**
     * Wraps a plain-text send intent in a chooser titled with the share_using string.
     */
    fun createShareIntent(context: Context, inviteMessage: String): Intent =
            Intent.createChooser(
                    Intent()
                            .setAction("android.intent.action.SEND")
                            .putExtra("android.intent.extra.TEXT", inviteMessage)
                            .setType("text/plain"),
                    context.getString(R.string.share_using)
            )
}

/*
 * Builds the Intents that route a user through the app: the entry or signup screen, the onboarding
 * steps still owed, the main screen, web pages, sharing, contests and games.
 * getGlobalRedirectIntent is the central decision. With no user it falls back to
 * getEntryScreenIntent. Otherwise it walks a fixed priority of checks (terms lockdown, missing
 * profile data, overlay permission, game picker, load flag), and the first check that applies
 * decides the screen. The entry path hands AppScreenRedirect and TermsDeclineAction to
 * OnboardingNavigator, so the signup flow can call back into AppManager routing or into the
 * terms-decline dialog. Most methods only return an Intent; showTermsDeclineDialog, leaveApp,
 * promptSignupWallForProfileRedirect, gameDetailsRedirect and gameLaunchRedirect act directly
 * instead.
 */
package com.brinetia.brinetia.model.singleton.user

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.facebook.login.LoginManager
import com.brinetia.common.api.repository.user.UserDataRepository
import com.brinetia.common.extension.getActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.permission.PermissionChecker
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.model.BrinetiaCallback
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.models.user.SignupUser
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.navigation.onboarding.EntryType
import com.brinetia.brinetia.navigation.onboarding.OnboardingNavigator
import com.brinetia.brinetia.navigation.onboarding.OnboardingScreenSelector
import com.brinetia.brinetia.navigation.onboarding.PermissionType
import com.brinetia.brinetia.util.dialog.DialogManager
import com.brinetia.brinetia.view.activity.contest.ContestActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.model.singleton.game.GameManager
import unnamed.GameAnalyticsProvider
import com.brinetia.brinetia.view.activity.game.GamePickerActivity
import com.brinetia.brinetia.view.activity.signUp.BirthdayGenderActivity
import com.brinetia.brinetia.view.activity.signUp.CreateProfileActivity
import com.brinetia.brinetia.view.activity.signUp.LoadActivity
import com.brinetia.brinetia.view.activity.signUp.OverlayActivity
import com.brinetia.brinetia.view.activity.signUp.SplashActivity
import com.brinetia.brinetia.view.activity.signUp.UserAgreementUpdateActivity
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.JalvoliaFaqWebActivity
import com.brinetia.brinetia.view.activity.user.LeaderboardProfile
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.viewModel.viewModels.user.MainActivityViewModel
import com.brinetia.timetracking.util.TimeTrackingUtils
import com.brinetia.brinetia.model.singleton.game.InstallActivityManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.scheduler.schedulers.BrinetiaInGameNotificationScheduler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no fields; every call reads current conditions through the given context, so the same call
 * can route differently as the user's state changes.
 */
object NavigationManager {

    /**
     * The chosen Intent always gets CLEAR_TASK|NEW_TASK, so the entry screen becomes the root of a
     * fresh task and nothing behind it stays reachable with Back.
     */
    fun getEntryScreenIntent(context: Context): Intent {
        return when (OnboardingScreenSelector(context).getEntrySelection()) {
            // Only OLD_SPLASH goes to SplashActivity. Every other EntryType falls to the else
            // branch, which builds the signup Intent with an AppScreenRedirect bound to this
            // context and the single shared TermsDeclineAction.
            EntryType.OLD_SPLASH -> context.createIntent(SplashActivity::class.java)
            else -> OnboardingNavigator(context).getSignupIntent(
                appScreenRedirect = AppScreenRedirect(context),
                termsDeclineAction = TermsDeclineAction.instance
            )
        }.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /**
     * Returns one next screen for the given user. The lockdown checker is a parameter with a
     * default, so a caller can supply its own instance.
     */
    fun getGlobalRedirectIntent(
        context: Context,
        user: User?,
        appLockdownVisibleMold: AppLockdownVisibleMold = AppLockdownVisibleMold(
            context
        )
    ): Intent {

        // Every branch of the when below, including else, assigns this, so the !! on return cannot
        // throw.
        var nextActivity: Intent? = null

        // None of the later checks can run without a user, so a null user goes straight to the
        // entry screen, with its task-clearing flags.
        user ?: return getEntryScreenIntent(context)

        // Computed before the when so the same value can serve as both the condition and the
        // result. It is evaluated even when the terms lockdown wins.
        val profileCompleteIntent = getMissingProfileDataIntent(context, user)

        // Order is priority: only the first true branch applies. For example, a user who lacks
        // profile data and has not granted overlay permission is sent to profile completion;
        // OverlayActivity is reached only on a later redirect, once getMissingProfileDataIntent
        // returns null.
        when {
            appLockdownVisibleMold.isTermsAppLockdownActive() -> nextActivity =
                getTermsUpdateIntent(context)
            profileCompleteIntent != null -> nextActivity = profileCompleteIntent
            isOverlayPermissionNeeded(context) ->
                nextActivity = context.createIntent(OverlayActivity::class.java)
            GamePickerManager.shouldShowGamePicker(context) ->
                nextActivity = context.createIntent(GamePickerActivity::class.java)
            // The load flag only matters once every earlier check passes. If it is false too, the
            // else branch opens MainActivity with CLEAR_TOP|NEW_TASK, so activities above an
            // existing MainActivity in the task are cleared rather than stacked.
            UserDataRepository(context).getShowLoad() ->
                nextActivity = context.createIntent(LoadActivity::class.java)
            else -> nextActivity =
                context.createIntent(MainActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return nextActivity!!
    }

    /**
     * Returns null when the profile is complete. Otherwise it returns the screen for the missing
     * piece, with birthday and gender asked before the rest. Example: profileComplete=false and
     * birthdayGenderExist=true gives CreateProfileActivity.
     */
    fun getMissingProfileDataIntent(context: Context, user: User): Intent? {
        val profileComplete = user.isProfileComplete(context)
        val birthdayGenderExist = user.birthdayGenderExist(context)
        var nextActivity: Intent? = null
        when {
            // The empty branch leaves nextActivity null, which is the "nothing missing" answer
            // that getGlobalRedirectIntent tests for.
            profileComplete -> { }
            !birthdayGenderExist -> nextActivity =
                context.createIntent(BirthdayGenderActivity::class.java)
            else -> nextActivity =
                context.createIntent(CreateProfileActivity::class.java)
        }
        return nextActivity
    }

    fun getTermsUpdateIntent(context: Context): Intent {
        return context.createIntent(UserAgreementUpdateActivity::class.java)
    }

    /**
     * True only when all three hold: onboarding selected the overlay permission step, overlay
     * permission is not yet granted, and OverlayActivity says a request should be made. All three
     * are read eagerly, before the && combines them. The === identity check on an enum constant
     * gives the same result as ==.
     */
    fun isOverlayPermissionNeeded(context: Context): Boolean {
        val overlaySelected = OnboardingScreenSelector(context).getPermissionSelection() === PermissionType.OVERLAY
        val overlayNotAllowed = !PermissionChecker.isOverlayAllowed(context)
        val shouldRequestPermission = OverlayActivity.shouldRequestPermission()
        return overlaySelected && overlayNotAllowed && shouldRequestPermission
    }

    /**
     * Signup starts at the birthday and gender step, carrying a boolean flag and the SignupUser as
     * Parcelable extras. The receiving screen must read them with exactly these key strings.
     */
    fun getSignupIntent(context: Context, signupUser: SignupUser): Intent {
        //Send the signup user object and pass it along for signup
        return context.createIntent(BirthdayGenderActivity::class.java)
            .putExtra("The user is signing up.", true)
            .putExtra("This is a SignupUser.", signupUser as Parcelable)
    }

    /**
     * The support, privacy and terms pages share WebActivity and the same extra key, differing
     * only in the URL resource. getAffiliateLinkWebsiteIntent uses that key too, so renaming it
     * means changing all four.
     */
    fun getSupportWebsiteIntent(context: Context): Intent {
        return context.createIntent(WebActivity::class.java)
            .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                       context.getString(R.string.support_url))
    }

    fun getPrivacyWebsiteIntent(context: Context): Intent {
        return context.createIntent(WebActivity::class.java)
            .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                       context.getString(R.string.privacy_url))
    }
    /**
     * Unlike the other web pages, this one opens its own activity and passes no URL extra.
     */
    fun getJalvoliaFaqWebsiteIntent(context: Context): Intent {
        return context.createIntent(JalvoliaFaqWebActivity::class.java)
    }

    fun getTermsWebsiteIntent(context: Context): Intent {
        return context.createIntent(WebActivity::class.java)
            .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                       context.getString(R.string.terms_url))
    }

    /**
     * This shares the flags of the MainActivity route in getGlobalRedirectIntent but adds
     * page_extra, so the receiver can choose which page to show.
     */
    fun getLockdownMainActivityIntent(context: Context): Intent {
        //Opens the main screen at page 2 on a fresh task
        return context.createIntent(MainActivity::class.java)
            .putExtra("page_extra", 2)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Kicks off a confirmation dialog which allows the user to delete any local data, sign them out,
     * and return them to the entry screen of the app
     *
     * @param context An Android context
     */
    fun showTermsDeclineDialog(context: Context) {

        val modalTitle = context.getString(R.string.leave_brinetia_title)
        val modalMessage = context.getString(R.string.leave_brinetia_confirm)
        val positiveButton = context.getString(R.string.leave_button)
        val negativeButton = context.getString(R.string.cancel_button)
        // This listener is the only caller of the private leaveApp, and it passes along the
        // clicked view.
        val listener = View.OnClickListener { v -> NavigationManager.leaveApp(context, v) }

        SimpleDialog(context, "USER_AGREEMENT_LEAVE", modalTitle, modalMessage, positiveButton,
                      negativeButton, listener)
            .show()
    }

    /**
     * Removes all local data that belongs to the user, then signs them out from the app, and brings
     * them back to the app's starting screen.
     *
     * @param context An Android context
     */
    private fun leaveApp(context: Context, importedView: View) {
        // The entry screen starts first, and its CLEAR_TASK flag drops the current task. The
        // activity is then minimized, and only after that is the local user destroyed, which
        // completes asynchronously through the callback.
        context.startActivity(getEntryScreenIntent(context))
        // getActivity can return null for a non-Activity context; in that case minimizing is
        // skipped and the rest still runs.
        val activity = context.getActivity()
        if (activity != null) {
            AppManager.minimize(activity)
        }
        UserManager.destroyLocalUser(context, object: BrinetiaCallback(context) {
            override fun onSuccess(successMessage: String) {
                // The Facebook SDK logout happens only in the success override. Any failure path
                // is left entirely to BrinetiaCallback.
                LoginManager.getInstance().logOut()
                super.onSuccess(successMessage)
            }
        })
    }

    /**
     * A null contest, or one without an id, yields an empty contest_id string rather than a
     * missing extra.
     */
    fun getContestIntent(context: Context, contest: Contest?): Intent {
        return Intent(context, ContestActivity::class.java)
            .putExtra("contest_id", contest?.contestId.orEmpty())
    }

    /**
     * The send Intent names no component, so any app that accepts text/plain can take it. Wrapping
     * it in a chooser makes the system picker appear with the share_using title.
     */
    fun getInviteShareIntent(context: Context, inviteMessage: String): Intent {
        val shareIntent = Intent().setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, inviteMessage)
            .setType("text/plain")
        return Intent.createChooser(shareIntent, context.getString(R.string.share_using))
    }

    fun getAffiliateLinkWebsiteIntent(context: Context, affiliateLink: String): Intent {

        // Affiliate links are marked as non-Brinetia and set to open links externally.
        return Intent(context, WebActivity::class.java)
            .putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", affiliateLink)
            .putExtra("load_non_brinetia_link", true)
            .putExtra("open_links_externally", true)

    }

    /**
     * A null context ends the call silently. The lambda given to promptSignupWall logs callerName
     * with _PROFILE_OTHER and opens LeaderboardProfile for uid. If callerName or uid is null, the
     * lambda does nothing. event is forwarded unchanged.
     */
    fun promptSignupWallForProfileRedirect(
        context: Context?,
        callerName: String?,
        uid: String?,
        event: String?
    ) {
        context ?: return

        UserManager.promptSignupWall(context, event) {
            if (callerName != null && uid != null) {
                Analytics.logEvent(callerName, "_PROFILE_OTHER", context)
                context.startActivity(Intent(context, LeaderboardProfile::class.java)
                    .putExtra("uid", uid))
            }
        }
    }

    fun gameDetailsRedirect(
        context: Context,
        game: Game,
        showTutorial: Boolean = false
    ) {
        // A thin wrapper; showTutorial defaults to false, so the tutorial shows only when a caller
        // asks for it.
        GameDetails.start(context, game, showTutorial = showTutorial)
    }

    /**
     * Returns false after showing the not-found dialog. Otherwise it returns true at once, before
     * the background work runs, so true means the launch was dispatched, not that a screen opened.
     */
    fun gameLaunchRedirect(
        context: Context,
        viewModel: MainActivityViewModel,
        pid: String,
        gameExistsForUser: Boolean,
        matchingUser: Boolean,
        fromShortcut: Boolean,
        installed: Boolean,
        installingGame: Game?
    ): Boolean {

        // A shortcut launch also needs matchingUser. Example: gameExistsForUser=true,
        // fromShortcut=true and matchingUser=false shows the dialog. With fromShortcut=false,
        // matchingUser is never consulted.
        if (!gameExistsForUser || (fromShortcut && !matchingUser)) {
            DialogManager.showLaunchGameNotFoundDialog(context)
            return false
        }

        // The permission and repository checks run on the IO dispatcher, and the startActivity
        // calls below are made from that thread. The job is tied to the view model and is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val usageAccessPermissionRequested =
                viewModel.shouldRequestUsageAccessPermissionForPid(context, pid)
            // A pending usage-access request forces overlayEnabled to false even when overlay
            // permission is granted, which routes the launch to GameDetails.
            val overlayEnabled =
                !usageAccessPermissionRequested && PermissionChecker.isOverlayAllowed(
                    context
                )
            val gameSupportsAchievements =
                viewModel.achievementRepository.hasAchievement(pid)

            // Branch order matters. An installed game with overlay launches directly. An
            // installing game with overlay starts time tracking and then opens the install screen.
            // Everything else opens GameDetails. Example: installed=false and installingGame=null
            // takes the last branch.
            if (overlayEnabled && installed) {

                //resetScheduled is needed for in-game notifications
                BrinetiaInGameNotificationScheduler.resetScheduled()

                // launchGame receives a bare Game carrying only the package number and the
                // achievements flag, not the stored game record.
                val pidFauxGame = Game()
                pidFauxGame.packageNumber = pid
                pidFauxGame.achievementsEnabled = gameSupportsAchievements
                TimeTrackingUtils.launchGame(context, pidFauxGame)
            }

            else if (overlayEnabled && installingGame != null) {
                // The time service is started for the installing game before its install screen
                // opens.
                TimeTrackingUtils.startTimeService(context, true,
                                                    installingGame
                )
                val installIntent =
                    InstallActivityManager.getIntent(context, installingGame)
                context.startActivity(installIntent)
            }

            else {
                // Uses the game from GameManager when one exists for pid, and otherwise a bare
                // Game holding only pid. The negated overlayEnabled and installed values are
                // passed as flags.
                context.startActivity(GameDetails.createIntent(
                    context, GameManager.getGame(pid) ?: Game().apply { packageNumber = pid }, 0, "", 0,
                    !overlayEnabled, !installed, false, GameAnalyticsProvider.Default
                ))
            }
        }
        return true
    }
}

/*
 * Runs a step-by-step onboarding overlay whose current step is an integer stored in preferences
 * and cached in memory. Forward clicks through incrementTutorialClick and back presses move the
 * step. canRenderOnContext then checks that the current screen suits that step before the held
 * Tutorial is asked to render it. A mismatch or a failed render dismisses the overlay. show must
 * create the tutorial before steps can render, and dismiss clears it and the bottom sheet until
 * the next show. Without a local user the tutorial reads as finished and saves are ignored.
 */
package com.brinetia.brinetia.viewModel.implementation.tutorial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.scroll.recyclerView.SlowScrollingLinearLayoutManager
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.game.CampaignPromptManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.game.GlobalCampaignManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.AppLockdownVisibleMold
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.viewModel.interfaces.tutorial.Tutorial

object TutorialOverlay {
    /**
     * A single listener instance, returned by incrementTutorialClick, so every caller shares the
     * same one.
     */
    private val incrementClickListener = View.OnClickListener { view -> onIncrementClick(view) }

    var tutorial: Tutorial? = null
    var gameDetailsBottomSheet: GameDetailsBottomSheet? = null
    /**
     * -1 means not yet read from preferences; loadTutorialState fills it on first use, and
     * saveState and resetTutorial keep it equal to the stored value.
     */
    private var cachedState = -1
    /**
     * In memory only, so the guest completion event can be logged again after the process
     * restarts.
     */
    private var guestCompletionLogged = false

    fun decrementState(): Int {
        // Clamped at 0, so going back from WELCOME stays at WELCOME; e.g. step 6 saves 5 and step
        // 0 saves 0. The value is returned even when saveState skips storing it.
        val previousState = (loadTutorialState() - 1).coerceAtLeast(0)
        saveState(previousState)
        return previousState
    }

    fun incrementState(): Int {
        // No upper clamp: from TOTAL_STATES (10) this saves 11, which still counts as finished.
        val nextState = loadTutorialState() + 1
        saveState(nextState)
        return nextState
    }

    internal val incrementTutorialClick: View.OnClickListener
        get() = incrementClickListener

    fun isTutorialFinished(): Boolean {
        val state = loadTutorialState()
        // Also true with no local user, because loadTutorialState then reports TOTAL_STATES.
        return state >= TutorialState.TOTAL_STATES
    }

    fun loadTutorialState(): Int {
        if (UserManager.localUser() == null) {
            // No local user: the tutorial is reported as finished without touching the cache.
            return TutorialState.TOTAL_STATES
        }
        val isGuest = PrefUtils.getBoolean("newTutGuest")

        // First read since process start: load the stored step and log the start events once, even
        // when the stored step is already past the beginning.
        if (cachedState < 0) {
            cachedState = PrefUtils.getInt("newTutKey")
            if (isGuest) {
                Analytics.logEvent("GUEST_START_TUTORIAL")
            }
            val context = AppManager.getContext()
            if (context?.let { GameAchievement.isGameAchievementsEnabled(it) } == true) Analytics.logEvent(
                "ACHIEVEMENT_TUTORIAL_START"
            )
        }
        // This runs on every load once finished, so the flag keeps the guest completion event to
        // one log.
        if (isGuest && cachedState >= TutorialState.TOTAL_STATES && !guestCompletionLogged) {
            guestCompletionLogged = true
            Analytics.logEvent("GUEST_COMPLETE_TUTORIAL")
        }
        return cachedState
    }

    fun onBackPressed(
        context: Context,
        gameDetailsBottomSheet: GameDetailsBottomSheet? = null
    ): Boolean {
        if (!shouldShowTutorial(context)) {
            return false
        }
        // The context itself is preferred, then the bottom sheet's host activity; if neither is
        // available, back is not consumed.
        val actualActivity: Activity = context as? Activity
            ?: gameDetailsBottomSheet?.activity
            ?: return false
        val currentState = loadTutorialState()
        // Without a bottom sheet, some screens react first, before the general step-back path
        // below.
        if (gameDetailsBottomSheet == null) {
            when (context) {
                is MainActivity -> when (currentState) {
                    // On the shop step, back switches the main pager to page 0 and then still
                    // falls through to the step-back path.
                    TutorialState.SHOP -> {
                        context.goToPage(
                            0
                        )
                    }

                    TutorialState.GAMES -> {
                        context.goToPage(
                            2
                        )
                    }
                }

                is GameDetails -> if (currentState == TutorialState.GAME_DETAILS_1) {
                    // Leaving game details from its first step rewinds to GAMES without rendering,
                    // and the activity handles back normally.
                    decrementState()
                    return false
                }

                else -> {
                    // Any other screen ends the overlay, leaves the stored step unchanged, and
                    // lets back proceed.
                    dismiss()
                    return false
                }
            }
        }
        // The tutorial gets the first chance to consume back, before the step is rewound.
        if (tutorial?.onBackPressed() == true) {
            return true
        }
        val previousState = decrementState()

        // Rewinding from GAME_DETAILS_1 (6) to GAMES (5) collapses the sheet if there is one,
        // detaches the tutorial from the sheet root, and consumes back without rendering.
        if (previousState == TutorialState.GAMES) {
            gameDetailsBottomSheet?.animateSheet(0, 250, null)
            tutorial?.bottomSheetRoot = null
            return true
        }

        if (!canRenderOnContext(context, previousState)) {
            dismiss()
            return false
        }

        if (tutorial?.render(actualActivity, previousState, gameDetailsBottomSheet) == false) {
            dismiss()
            return false
        }

        return true
    }

    fun resetTutorial() {
        // Sets the cache directly, so unlike saveState this also stores WELCOME when there is no
        // local user.
        cachedState = TutorialState.WELCOME
        PrefUtils.saveInt("newTutKey", TutorialState.WELCOME)
    }

    fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?) {
        tutorial?.setUpInviteDialog(body, listener)
    }

    fun shouldShowTutorial(context: Context): Boolean {
        // An active app lockdown hides the tutorial whatever its step.
        if (AppLockdownVisibleMold(context).isAppLockdownActive(context)) {
            return false
        }
        val tutorialState = loadTutorialState()

        if (!canRenderOnContext(context, tutorialState)) {
            return false
        }

        when {
            // Steps 0 to 4 show whenever the screen matches.
            tutorialState <= TutorialState.CHECK_GAMES -> {
                return true
            }

            tutorialState <= TutorialState.GAMES -> {
                // GAMES (5) needs at least one game.
                return GameManager.getNumberOfGames() > 0
            }

            else -> {
                // Reached only for steps 6 to 9, since states 10 and above have no measurements
                // and already failed canRenderOnContext.
                return tutorialState < TutorialState.TOTAL_STATES
            }
        }
    }

    fun show(context: Context?) {
        if (tutorial == null) {
            // Created lazily; dismiss clears it, so each show after a dismiss builds a fresh one.
            tutorial = OriginalTutorial()
        }
        // Cleared even when nothing ends up showing.
        CampaignPromptManager.justSignedUpAndTutorialNotShown = false
        if (context !is Activity) {
            return
        }
        if (!shouldShowTutorial(context)) {
            tutorial?.onHide()
            return
        }
        // Refreshed only when a render will actually be attempted.
        TutorialMeasurements.refreshTutorialMeasurements()

        // A false render counts as not shown and calls onHide.
        if (tutorial?.render(context, loadTutorialState()) == true) {
            tutorial?.onShow()
        } else {
            tutorial?.onHide()
        }
    }

    fun showTutorialStartingAtGameDetails(context: Context?) {
        // Jumps straight to step 6; with no local user the save is ignored, so show sees a
        // finished tutorial.
        saveState(TutorialState.GAME_DETAILS_1)
        show(context)
    }

    internal fun skipTutorial(context: Context) {
        Analytics.logEvent("TUTORIAL_SKIP")
        // Marks the tutorial finished and dismisses it before offering the boost prompt.
        forceTutorialEnd()
        CampaignPromptManager.showBoostPromptIfReady(context, true)
    }

    // Whether the screen the user is on matches the background the given state expects
    private fun canRenderOnContext(activity: Context?, state: Int): Boolean {
        // Only a GameDetails screen supplies a game, which decides the layout for steps 7 and 8.
        val gameDetails: GameDetails? =
            if (activity is GameDetails) {
                activity
            } else {
                null
            }
        val gameID: String? =
            if (gameDetails != null) {
                gameDetails.gameID
            } else {
                null
            }
        val game: Game? =
            if (gameID != null) {
                GameManager.getGame(gameID)
            } else {
                null
            }
        val measurements = getTutorialMeasurementsForState(state, game)
        // Background 0 needs the main activity on any page, and 1 and 2 need it on page 0 or page
        // 2. Background 3 needs game details or a held bottom sheet. An unknown state has null
        // measurements and falls through to false.
        if (measurements?.background == 0) {
            return activity is MainActivity
        }
        if (measurements?.background == 1) {
            return !((activity !is MainActivity) || !activity.isPage(0))
        }
        if (measurements?.background == 2) {
            return !((activity !is MainActivity) || !activity.isPage(2))
        }
        if (measurements?.background == 3) {
            return (activity is GameDetails) || (((activity is MainActivity) || (activity is ContextThemeWrapper)) && (gameDetailsBottomSheet != null))
        }
        return false
    }

    fun forceTutorialEnd() {
        // Stored as TOTAL_STATES so isTutorialFinished holds; with no local user only the dismiss
        // takes effect.
        saveState(TutorialState.TOTAL_STATES)
        TutorialOverlay.dismiss()
    }

    private fun getTutorialMeasurementsForState(
        state: Int,
        game: Game?
    ): TutorialMeasurements? {
        return when (state) {
            TutorialState.WELCOME -> TutorialMeasurements.WELCOME
            TutorialState.UNITS -> TutorialMeasurements.UNITS
            TutorialState.CHECK_SHOP -> TutorialMeasurements.CHECK_SHOP
            TutorialState.CHECK_GAMES -> TutorialMeasurements.CHECK_GAMES
            TutorialState.GAMES -> TutorialMeasurements.GAMES
            TutorialState.SHOP -> TutorialMeasurements.SHOP
            TutorialState.GAME_DETAILS_1 -> TutorialMeasurements.GXP
            // Steps 7 and 8 use the achievements layout only for a known game with achievements
            // on, and otherwise reuse the GXP layout.
            TutorialState.GAME_DETAILS_2, TutorialState.GAME_DETAILS_3 -> if ((game != null) && game.achievementsEnabled) TutorialMeasurements.GAME_ACHIEVEMENTS else TutorialMeasurements.GXP
            TutorialState.GAME_DETAILS_4 -> TutorialMeasurements.PXP_MULTIPLIER
            else -> null
        }
    }

    private fun onIncrementClick(view: View) {
        val nextState = incrementState()
        val bundle = Bundle()
        // Logs the step just left: moving from 3 to 4 logs 3.
        bundle.putInt("TUTORIAL_STATE", nextState - 1)
        bundle.putInt("IS_OLD", 0)
        Analytics.logEvent("TUTORIAL_VIEW", bundle)
        val activity = view.context as? Activity
        if (activity == null) {
            dismiss()
        } else if (isCompletionReached(activity, nextState)) {
            forceTutorialEnd()
            Analytics.logEventFB("fb_mobile_tutorial_completion")
            if (GameAchievement.isGameAchievementsEnabled(view.context)) {
                Analytics.logEvent("ACHIEVEMENT_TUTORIAL_COMPLETE")
            } else {
                val completionBundle = Bundle()
                completionBundle.putInt("IS_OLD", 0)
                Analytics.logEvent("TUTORIAL_COMPLETE", completionBundle)
            }
        } else if (!canRenderOnContext(activity, nextState)) {
            dismiss()
        } else if ((activity is GameDetails) && (cachedState == TutorialState.GAME_DETAILS_4)) {
            val viewPager = activity.viewPager
            val gameDetailsFrag = viewPager?.gameDetailsFragment
            val rv = gameDetailsFrag?.view?.findViewById<RecyclerView?>(R.id.content_view)
            // scroll to the bottom of the game details before showing the last step
            SlowScrollingLinearLayoutManager.setSpeed(Float.MAX_VALUE)
            // With no adapter the target is position 0.
            rv?.smoothScrollToPosition((rv.adapter?.itemCount ?: 1) - 1)
            // The 500 ms delay leaves time for the scroll before step 9 renders.
            Handler(Looper.getMainLooper()).postDelayed(
                { renderTutorialStep(activity, nextState) },
                500
            )
        } else {
            if (tutorial?.render(activity, nextState, gameDetailsBottomSheet) == false) {
                dismiss()
            }
        }
    }

    private fun renderTutorialStep(activity: Activity, state: Int) {
        if (tutorial?.render(activity, state, gameDetailsBottomSheet) == false) {
            dismiss()
        }
    }

    private fun saveState(state: Int) {
        // No local user: nothing is cached or stored, matching loadTutorialState, which reports
        // the tutorial as finished.
        if (UserManager.localUser() == null) {
            return
        }
        cachedState = state
        PrefUtils.saveInt("newTutKey", state)
    }

    private fun isCompletionReached(activity: Activity, nextState: Int): Boolean {
        val currentTutorialState = loadTutorialState()
        // loadTutorialState already returns nextState here, so this also finishes when moving into
        // step 8 or 9 while a badges title is on screen.
        return nextState >= TutorialState.TOTAL_STATES || ((currentTutorialState == TutorialState.GAME_DETAILS_4 || currentTutorialState == TutorialState.GAME_DETAILS_3) && activity.findViewById<View?>(
            R.id.badges_title
        ) != null)
    }

    /**
     * E.g. a game with a valid campaign gives 1060; no campaign or a null game gives 1000.
     */
    fun getMinScreenSize(game: Game?): Int {
        var height = 0
        if (game?.let { GlobalCampaignManager.getValidCampaign(it) } != null) {
            height = 60
        }
        height += 1000
        return height
    }

    fun dismiss() {
        // Restores a held sheet: its content scrolls back to the top, its video is offered after 1
        // s, and it becomes cancelable again, but only when its content list is found.
        val bottomSheet = gameDetailsBottomSheet
        if (bottomSheet != null) {
            val root = bottomSheet.view
            if (root != null) {
                val rv = root.findViewById<RecyclerView?>(R.id.content_view)
                if (rv != null) {
                    SlowScrollingLinearLayoutManager.setSpeed(667f)
                    rv.smoothScrollToPosition(0)
                    Handler(Looper.getMainLooper()).postDelayed(
                        { bottomSheet.maybeShowVideo() },
                        1000
                    )
                    bottomSheet.isCancelable = true
                    bottomSheet.isDismissing = false
                }
            }
        }
        // Both references are cleared, so later clicks and back presses find no tutorial to render
        // until show runs again.
        gameDetailsBottomSheet = null
        val activeTutorial = tutorial
        if (activeTutorial != null) {
            activeTutorial.onHide()
        }
        tutorial = null
    }
}

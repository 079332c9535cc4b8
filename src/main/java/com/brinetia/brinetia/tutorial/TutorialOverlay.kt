/*
 * Runs a saved tutorial step counter from 0 up to 10, where 10 means finished, and forwards
 * rendering to a Tutorial implementation chosen by a feature flag. The step is cached in
 * tutorialState, read lazily from PrefUtils under NEW_TUTORIAL_KEY and written back on each
 * change. Without a local user, reads report 10 and writes are dropped. Each step maps to a
 * TutorialMeasurements descriptor whose background must match the current activity and page before
 * rendering. Clicks advance the step, back presses move it back, and a mismatch dismisses the
 * overlay. show creates the tutorial instance and dismiss clears it.
 */
package com.brinetia.brinetia.tutorial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager

object TutorialOverlay {
    private const val ADDITIONAL_SCREEN_SIZE = 60
    private const val MIN_SCREEN_SIZE = 788
    private const val MIN_SCREEN_SIZE_REDESIGN = 850
    private const val MIN_SCREEN_SIZE_GXP_HISTORY = 1000

    const val NEW_TUTORIAL_KEY = "newTutKey"

    /**
     * -1 means the value has not been read from preferences yet. loadTutorialState only reads the
     * preference while the cache is below 0.
     */
    private var tutorialState = -1
    private var tutorial: Tutorial? = null

    /**
     * The step is saved before any check, so a failed render still leaves the new step stored. The
     * logged TUTORIAL_STATE is the step just left. Example: clicking at step 4 stores 5 and logs
     * 4, then GAMES needs MainActivity on page 0 or the overlay is dismissed.
     */
    internal val incrementTutorialClick: View.OnClickListener = View.OnClickListener { v ->
        val tutState = incrementState()
        val bundle = Bundle()
        bundle.putInt("TUTORIAL_STATE", tutState - 1)
        bundle.putInt("IS_OLD", 0)
        Analytics.logEvent("TUTORIAL_VIEW", bundle)
        val activity = v.context as? Activity
        if (activity != null) {
            if (shouldEndTutorial(activity, tutState)) {
                forceTutorialEnd()
                val bundle2 = Bundle()
                bundle2.putInt("IS_OLD", 0)
                Analytics.logEvent("TUTORIAL_COMPLETE", bundle2)
            } else if (correctBackground(activity, tutState)) {
                if (tutorial?.render(activity, tutState) == false) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * Unlike saveTutorialState, this writes the preference even when there is no local user.
     */
    fun resetTutorial() {
        tutorialState = 0
        PrefUtils.saveToPrefs(NEW_TUTORIAL_KEY, tutorialState.toString())
    }

    /**
     * Example: a stored 3 becomes 4 and 4 is returned. Nothing here caps the value at 10.
     */
    fun incrementState(): Int {
        val tut = loadTutorialState()
        saveTutorialState(tut + 1)
        return tut + 1
    }

    /**
     * The value is clamped at 0, so decrementing at step 0 saves and returns 0.
     */
    fun decrementState(): Int {
        val tut = (loadTutorialState() - 1).coerceAtLeast(0)
        saveTutorialState(tut)
        return tut
    }

    /**
     * Returning 10 without a user makes isTutorialFinished true and makes shouldShowTutorial
     * false. Once cached, the value is not read from preferences again.
     */
    fun loadTutorialState(): Int {
        val user = UserManager.localUser()
        user ?: return 10
        if (tutorialState < 0) {
            tutorialState = PrefUtils.getInt(NEW_TUTORIAL_KEY)
        }
        return tutorialState
    }

    fun isTutorialFinished(): Boolean {
        return loadTutorialState() >= 10
    }

    /**
     * With no local user, both the cache and the preference stay unchanged.
     */
    private fun saveTutorialState(tut: Int) {
        val user = UserManager.localUser() ?: return
        tutorialState = tut
        PrefUtils.saveToPrefs(NEW_TUTORIAL_KEY, tut.toString())
    }

    /**
     * Any step outside 0..9 gives null, and correctBackground then returns false.
     */
    private fun getMeasurementsFromState(tutState: Int): TutorialMeasurements? {
        return when (tutState) {
            0 -> TutorialMeasurements.WELCOME
            1 -> TutorialMeasurements.UNITS
            2 -> TutorialMeasurements.CHECK_SHOP
            3 -> TutorialMeasurements.SHOP
            4 -> TutorialMeasurements.CHECK_GAMES
            5 -> TutorialMeasurements.GAMES
            6, 7 -> TutorialMeasurements.GXP
            8 -> TutorialMeasurements.UNIT_MULTIPLIER
            9 -> TutorialMeasurements.PXP_MULTIPLIER
            else -> null
        }
    }

    /**
     * Example: a game with a campaign gives 1000 + 60 = 1060, and null or no campaign gives 1000.
     */
    fun getMinScreenSize(game: Game?) =
            MIN_SCREEN_SIZE_GXP_HISTORY + if (game?.campaign != null) ADDITIONAL_SCREEN_SIZE else 0

    /**
     * Steps 0 through 4 always show. Step 5 shows only when at least one game exists. Steps 6
     * through 9 show whenever the background matches.
     */
    fun shouldShowTutorial(context: Context?): Boolean {
        if (UserManager.localUser() != null) {
            val tutState = loadTutorialState()
            if (correctBackground(context, tutState)) {
                return when {
                    tutState <= 4 -> true
                    tutState <= 5 -> GameManager.getInstance().numberOfGames > 0
                    tutState >= 10 -> false
                    else -> true
                }
            }
        }
        return false
    }

    /**
     * The implementation is chosen before the Activity check, so it exists even when this call
     * returns early. Measurements are refreshed right before rendering so the top bar button id is
     * current.
     */
    fun show(context: Context?) {
        if (tutorial == null) {
            tutorial = if (FeatureManager.checkEnabled("bubble_tutorial")) {
                BubbleTutorial()
            } else {
                OriginalTutorial()
            }
        }

        if (context !is Activity) {
            return
        }

        if (!shouldShowTutorial(context)) {
            tutorial?.onHide()
            return
        }

        TutorialMeasurements.refreshTutorialMeasurements()
        if (tutorial?.render(context, loadTutorialState()) == true) {
            tutorial?.onShow()
        } else {
            tutorial?.onHide()
        }
    }

    fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?) {
        tutorial?.setUpInviteDialog(body, listener)
    }

    /**
     * Clearing the instance makes the next show consult the bubble_tutorial flag again.
     */
    fun dismiss() {
        tutorial?.onHide()
        tutorial = null
    }

    /**
     * Returns true when the tutorial consumed the back press. On MainActivity, step 5 first
     * switches to page 2 and step 3 to page 0, so the previous step's background matches after the
     * decrement. On GameDetails, step 6 drops to 5 and lets the normal back action run. Any other
     * screen dismisses the overlay.
     */
    fun onBackPressed(context: Context): Boolean {
        if (!shouldShowTutorial(context)) {
            return false
        }

        var tutState = loadTutorialState()
        if (context is MainActivity) {
            if (tutState == 5) {
                context.goToPage(2)
            } else if (tutState == 3) {
                context.goToPage(0)
            }
        } else if (context is GameDetails) {
            if (tutState == 6) {
                decrementState()
                return false
            }
        } else {
            dismiss()
            return false
        }

        // If the implementation handles the back press itself, the step is left unchanged.
        if (tutorial?.onBackPressed() == true) {
            return true
        }

        tutState = decrementState()

        if (!correctBackground(context, tutState)) {
            dismiss()
            return false
        }

        if (tutorial?.render(context as Activity, tutState) == false) {
            dismiss()
            return false
        }

        return true
    }

    /**
     * Called right after incrementState, so tut normally equals tutState. Example: clicking at
     * step 8 stores 9, and the tutorial ends if a badges_title view is on screen.
     */
    fun shouldEndTutorial(activity: Activity, tutState: Int): Boolean {
        val tut = loadTutorialState()
        return tutState >= 10 || (tut == 9 || tut == 8) && activity.findViewById<View>(R.id.badges_title) != null
    }

    /**
     * A null context, or a step with no descriptor, counts as the wrong background.
     */
    internal fun correctBackground(context: Context?, tutState: Int): Boolean {
        if (context != null) {
            // Backgrounds: 0 translucent, 1 game list, 2 shop, 3 game details
            return when (getMeasurementsFromState(tutState)?.background) {
                0 ->
                    context is MainActivity
                2 ->
                    context is MainActivity && context.isPage(2)
                1 ->
                    context is MainActivity && context.isPage(0)
                3 ->
                    context is GameDetails
                else ->
                    false
            }
        }
        return false
    }

    /**
     * User is skipping the tutorial.
     */
    internal fun skipTutorial() {
        Analytics.logEvent("TUTORIAL_SKIP")
        forceTutorialEnd()
    }

    /**
     * Forcing the tutorial to end.
     *
     * Does not need to show up again.
     */
    fun forceTutorialEnd() {
        // Storing 10 makes isTutorialFinished true from then on. Without a user the save is
        // skipped, but loadTutorialState already reports 10 in that case.
        saveTutorialState(10)
        dismiss()
    }
}

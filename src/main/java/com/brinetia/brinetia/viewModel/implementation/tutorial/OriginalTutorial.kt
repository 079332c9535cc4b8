/*
 * Draws a numbered tutorial overlay over the current activity, or over a game-details bottom
 * sheet, for states 0 to 9. render is the entry point: it inflates or reuses the overlay roots,
 * decides whether game achievements apply, and hands a text, a measurement set and a click
 * listener to showTutorialStep (or showWelcomeStep for state 0). showTutorialStep finds the view
 * to highlight, cuts a hole over it in the HoleView, sizes the blocking views, and places the
 * arrow, text, progress circles and next button around that hole. The roots and the invite
 * callback are shared state between these calls, and resetTutorialViews and onHide clear the roots
 * again.
 */
package com.brinetia.brinetia.viewModel.implementation.tutorial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.singleton.TestCoordinator
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.component.drawable.dots.CircleCount
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.CampaignPromptManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.StringInterpolator
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.view.views.tutorial.BlockView
import com.brinetia.brinetia.view.views.tutorial.HoleView
import android.graphics.RectF
import com.brinetia.brinetia.viewModel.interfaces.tutorial.Tutorial

/**
 * Keeps the overlay containers between render calls, so later steps reuse the inflated layout
 * until onHide or a re-inflation clears them. Steps advance through the click listeners taken from
 * TutorialOverlay.
 */
class OriginalTutorial : Tutorial {

    /**
     * Handler on the main looper; resetTutorialViews clears its whole queue each time an overlay
     * is torn down.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Container holding the overlay over the activity, or only the dimmed background layout while
     * a bottom sheet is shown.
     */
    var tutorialRoot : ViewGroup? = null
    /**
     * Container inside the bottom sheet that holds the real tutorial while a sheet is shown; a
     * non-null value stops render from re-inflating.
     */
    override var bottomSheetRoot : ViewGroup? = null
    /**
     * Set only when render inflates into a bottom sheet, to the sheet's tutorial_container.
     */
    var bottomSheetContainer : ViewGroup? = null

    /**
     * Text for the invite-bonus dialog shown at step 1; empty when no body was given.
     */
    private var inviteBody = ""
    /**
     * When set, step 1's click shows the invite dialog instead of advancing the tutorial.
     */
    private var inviteListener: MaterialDialog.SingleButtonCallback? = null

    override fun setUpInviteDialog(
        body: String?,
        listener: MaterialDialog.SingleButtonCallback?
    ) {
        // A null body becomes an empty string, so the dialog description is never null.
        inviteBody = body ?: ""
        inviteListener = listener
    }

    /**
     * Clears any overlay already in the container, then inflates the layout into it; because
     * attachToRoot is true, LayoutInflater returns the parent container itself, not the new
     * layout, so the roots hold the containers.
     */
    private fun inflateTutorial(activity: Activity, parent: ViewGroup?, @LayoutRes layoutRes: Int): ViewGroup {
        // reset, if necessary
        if ((parent?.childCount ?: 0) > 0) {
            // Only the first child is treated as an earlier overlay; any further children are left
            // to removeAllViews on the container.
            val previous = parent?.getChildAt(0) as ViewGroup
            resetTutorialViews(previous)
        }

        // inflate new view
        return LayoutInflater.from(activity)
            .inflate(
                layoutRes,
                parent,
                true
            ) as ViewGroup
    }

    /**
     * Tears one overlay down: restores the primary status bar colour, empties the view, forgets it
     * if it was either root, and drops queued posts. Passing null only does the last step.
     */
    private fun resetTutorialViews(tutorial: ViewGroup?) {
        (tutorial?.context as? Activity)?.let { ScreenUtils.setStatusBarColor(it, R.attr.colorStatusBarPrimary) }
        tutorial?.removeAllViews()
        // Nulling the matching root makes the next render inflate a fresh overlay instead of
        // drawing into an empty container.
        if (tutorialRoot == tutorial)
            tutorialRoot = null
        if (bottomSheetRoot == tutorial)
            bottomSheetRoot = null
        // Pending posts on mainHandler are dropped; the delayed reset of an earlier overlay runs
        // on its own handler and is not among them.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Both roots are reset, so the main overlay and a bottom-sheet overlay disappear together.
     */
    override fun onHide() {
        resetTutorialViews(tutorialRoot)
        resetTutorialViews(bottomSheetRoot)
    }

    /**
     * Back at the multiplier step (state 6) closes the overlay; in every case false is returned.
     */
    override fun onBackPressed(): Boolean {
        if (TutorialOverlay.loadTutorialState() == 6)
            onHide()
        return false
    }

    override fun onShow() {
        // Switches to the tutorial status bar colour; resetTutorialViews switches it back to the
        // primary colour.
        ScreenUtils.setStatusBarColor(tutorialRoot?.context as Activity?, R.attr.colorStatusBarTutorial)
    }

    /**
     * Returns true only when the step for tutorialState was drawn; false for no local user, a
     * missing container or target, step 5 with no games, or a state outside 0 to 9.
     */
    override fun render(
        activity: Activity,
        tutorialState: Int,
        gameDetailsBottomSheet: GameDetailsBottomSheet?
    ) :Boolean {
        // Stored on TutorialOverlay even when null, so the overlay always holds the sheet of the
        // latest render.
        TutorialOverlay.gameDetailsBottomSheet = gameDetailsBottomSheet

        // A local user is required for every step; without one nothing is drawn.
        val user = UserManager.localUser() ?: return false

        // Precedence reads as: no root yet, OR (a different activity or a bottom sheet is
        // requested AND no sheet overlay exists). So once bottomSheetRoot is set, even a change of
        // activity reuses the current roots until a reset nulls it.
        if (tutorialRoot == null || (tutorialRoot?.context != activity || gameDetailsBottomSheet != null) && bottomSheetRoot == null) {
            // clear the previous tutorial after a delay, unless it has become the tutorial root again
            tutorialRoot?.let { previous ->
                Handler(Looper.getMainLooper()).postDelayed({ if (previous != tutorialRoot) resetTutorialViews(previous) }, 1000)
            }

            val group : ViewGroup = activity.findViewById(R.id.tutorial_container)
            // With a sheet, the activity gets only the background layout and the full tutorial
            // goes into the sheet's own container.
            if (gameDetailsBottomSheet != null) {
                tutorialRoot = inflateTutorial(activity, group, R.layout.tutorial_bottom_sheet_background)

                // The activity background is already inflated at this point; a sheet view without
                // a tutorial_container still ends the render with false.
                val container = gameDetailsBottomSheet.view?.findViewById<ViewGroup>(R.id.tutorial_container) ?: return false
                bottomSheetContainer = container
                bottomSheetRoot = inflateTutorial(activity, container, R.layout.tutorial)
            } else {
                tutorialRoot = inflateTutorial(activity, group, R.layout.tutorial)
            }
        }

        // now continue render process using either root or bottomSheetRoot
        val root = if (gameDetailsBottomSheet != null) {
            // draw bottom sheet
            bottomSheetRoot
        } else {
            // draw main view
            tutorialRoot
        }

        if (root == null)
            return false

        // Achievements count only when the feature is on AND the current game has them, taken
        // either from a GameDetails activity or from the sheet's Game argument. Example: feature
        // on, activity game off, sheet game on gives true.
        val achievementsFeatureEnabled = GameAchievement.isGameAchievementsEnabled(activity)
        var gameAchievementsEnabled = false
        val gameID = (activity as? GameDetails)?.gameID
        if (gameID != null) {
            val got = GameManager.getGame(gameID)
            gameAchievementsEnabled = got?.achievementsEnabled == true
        }
        gameDetailsBottomSheet?.arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS")?.let {
            it as? Game
        }?.let {
            val enabled = it.achievementsEnabled
            // The sheet's game can only turn the flag on, never turn off one already set from the
            // activity's game.
            if (enabled)
                gameAchievementsEnabled = true
        }
        val achievementsEnabled = gameAchievementsEnabled && achievementsFeatureEnabled

        return when (tutorialState) {
            0 -> // welcome step
                showWelcomeStep(activity, root)
            // Step 1: without an invite callback the click advances; with one, the text and arrow
            // are cleared and the dialog's positive button runs the stored listener instead.
            1 -> { // units step
                val s = activity.getString(R.string.tutorial_units)
                val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.units))
                showTutorialStep(
                    activity,
                    root,
                    ss,
                    TutorialMeasurements.UNITS,
                    getProgressCount(),
                    true,
                    View.OnClickListener {
                        inviteListener?.let { listener ->
                            root.findViewById<TextView>(R.id.tutorial_text).text =
                                ""
                            root.findViewById<View>(R.id.tutorial_arrow).visibility =
                                View.INVISIBLE
                            PredefinedDialogs.getSuccessDialog(it.context)
                                .setTitle(it.context.getString(R.string.invite_bonus))
                                .setDescription(inviteBody)
                                .setPositiveText(it.context.getString(R.string.sweet_confirm))
                                .onPositive(listener)
                                .show()
                        } ?: TutorialOverlay.incrementTutorialClick.onClick(it)
                    }, false)
            }
            // Step 2 highlights the shop; the hole is the button, and it advances only inside
            // MainActivity after switching to page 2; elsewhere the click does nothing.
            2 -> { // check shop step
                val s = activity.getString(R.string.tutorial_check_shop)
                val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.reward_shop))
                showTutorialStep(
                    activity,
                    root,
                    ss,
                    TutorialMeasurements.CHECK_SHOP,
                    getProgressCount(),
                    false,
                    View.OnClickListener {
                        if (it.context is MainActivity) {
                            (it.context as MainActivity).goToPage(2)
                            TutorialOverlay.incrementTutorialClick.onClick(it)
                        }
                    }, true)
            }
            // Step 3 has no clickable hole and advances through the next button.
            3 -> { // shop tutorial step
                val s = activity.getString(R.string.tutorial_shop)
                val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.reward_shop))
                showTutorialStep(
                    activity,
                    root,
                    ss,
                    TutorialMeasurements.SHOP,
                    getProgressCount(),
                    true,
                    TutorialOverlay.incrementTutorialClick, false)
            }
            // Step 4 works like step 2 but also schedules the campaign notification before
            // switching to page 0.
            4 -> { // check games step
                val ss = SpannableString(activity.getString(R.string.tutorial_check_games))
                showTutorialStep(
                    activity,
                    root,
                    ss,
                    TutorialMeasurements.CHECK_GAMES,
                    getProgressCount(),
                    false,
                    View.OnClickListener {
                        if (it.context is MainActivity) {

                            CampaignPromptManager.scheduleNotification(it.context as MainActivity)

                            (it.context as MainActivity).goToPage(0)
                            TutorialOverlay.incrementTutorialClick.onClick(it)
                        }
                    }, true)
            }
            // Step 5 needs at least one game; with zero games render returns false. It passes no
            // listener and no next button, so neither the hole nor the next button advances from
            // here.
            5 -> { // game tutorial step
                if (GameManager.getNumberOfGames() > 0) {

                    val s = activity.getString(R.string.tutorial_pick_game)
                    val ss = StringHelper.insertBoldString(
                        activity,
                        s,
                        activity.getString(R.string.tutorial_games)
                    )

                    showTutorialStep(
                        activity,
                        root,
                        ss,
                        TutorialMeasurements.GAMES,
                        getProgressCount(),
                        false,
                        null, false)
                } else false
            }
            // Step 6 takes its text from the reward_rate feature, interpolates it, then bolds the
            // units word.
            6 -> { // multiplier tutorial step
                val feature : Feature = FeatureManager.getFeature("reward_rate")
                val s = feature.getStringById(activity, R.string.tutorial_unit_multiplier).let {
                    StringInterpolator.interpolateString(activity, it)
                }
                val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.units))
                // Steps 6 to 9 also pass the sheet and the activity root, so showTutorialStep can
                // shift the hole by the height difference between them.
                TutorialOverlay.incrementTutorialClick.let { view ->
                    showTutorialStep(
                        activity,
                        root,
                        ss,
                        TutorialMeasurements.UNIT_MULTIPLIER,
                        getProgressCount(),
                        true,
                        view, false, gameDetailsBottomSheet, tutorialRoot)
                }
            }
            7 -> { // GXP tutorial step
                // Steps 7 and 8 show achievement texts when achievements are enabled, otherwise
                // the GXP texts with their own measurements.
                if (achievementsEnabled) {
                    showTutorialStep(
                        activity,
                        root,
                        StringInterpolator.getString(
                            activity,
                            R.string.tutorial_game_achievements
                        ).let { tag: String ->
                            SpannableString(tag)
                        },
                        TutorialMeasurements.GAME_ACHIEVEMENTS,
                        getProgressCount(),
                        true,
                        TutorialOverlay.incrementTutorialClick, false, gameDetailsBottomSheet, tutorialRoot)
                } else {
                    val s = activity.getString(R.string.tutorial_gxp)
                    val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.gxp))
                    TutorialOverlay.incrementTutorialClick.let { view ->
                        showTutorialStep(
                            activity,
                            root,
                            ss,
                            TutorialMeasurements.GXP,
                            getProgressCount(),
                            true,
                            view, false, gameDetailsBottomSheet, tutorialRoot)
                    }
                }
            }
            8 -> { // second GXP tutorial step
                if (achievementsEnabled) {
                    showTutorialStep(
                        activity,
                        root,
                        StringInterpolator.getString(
                            activity,
                            R.string.tutorial_game_achievements2
                        ).let { tag: String ->
                            SpannableString(tag)
                        },
                        TutorialMeasurements.GAME_ACHIEVEMENTS,
                        getProgressCount(),
                        true,
                        TutorialOverlay.incrementTutorialClick, false, gameDetailsBottomSheet, tutorialRoot)
                } else {
                    val s = StringInterpolator.getString(
                        activity,
                        R.string.tutorial_gxp2
                    )
                    val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.units))
                    TutorialOverlay.incrementTutorialClick.let { view ->
                        showTutorialStep(
                            activity,
                            root,
                            ss,
                            TutorialMeasurements.GXP,
                            getProgressCount(),
                            true,
                            view, false, gameDetailsBottomSheet, tutorialRoot)
                    }
                }
            }
            // Step 9 highlights the PXP multiplier; with achievements on, its row is looked up at
            // recycler position 5.
            9 -> { // PXP multiplier tutorial step
                val s = activity.getString(R.string.tutorial_pxp_multiplier)
                val ss = StringHelper.insertBoldString(activity, s, activity.getString(R.string.pxp))
                TutorialOverlay.incrementTutorialClick.let { view ->
                    showTutorialStep(
                        activity,
                        root,
                        ss,
                        TutorialMeasurements.PXP_MULTIPLIER.apply {
                            if (achievementsEnabled)
                                recyclerPosition = 5
                        },
                        getProgressCount(),
                        true,
                        view, false, gameDetailsBottomSheet, tutorialRoot)
                }
            }
            else -> false
        }
    }

    /**
     * Draws the welcome screen: no hole, full-height block, greeting with the user's name, intro
     * text, skip button and a next button that advances. Returns false with no local user.
     */
    private fun showWelcomeStep(context: Context, root: View) : Boolean {
        val user = UserManager.localUser() ?: return false

        // view setup
        root.findViewById<TextView>(R.id.tutorial_welcome).apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.tutorial_welcome).let { s ->
                StringHelper.insertString(s, user.username) }
        }
        // Full height so the block covers the whole screen; no hole is cut in this step.
        root.findViewById<BlockView>(R.id.tutorial_block).apply {
            layoutParams = layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        root.findViewById<TextView>(R.id.tutorial_intro).apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.tutorial_intro)
        }
        root.findViewById<TextView>(R.id.tutorial_next).apply {
            visibility = View.VISIBLE
            text = context.getString(R.string.letsgo_button)
        }
        showSkipButton(root)
        root.findViewById<ImageView>(R.id.tutorial_progress).apply {
            // setup circles
            val progressCount = getProgressCount()
            val params = layoutParams as RelativeLayout.LayoutParams
            // With no CircleCount the progress view's visibility is left as the layout had it.
            progressCount?.let {
                visibility = View.VISIBLE
                val count = it.totalCircles
                // Width in dp: 10 per circle, 7 per gap, 4 extra. Example: 3 circles give 30 + 4 +
                // 14 = 48 dp, then converted to pixels.
                val width = count * 10 + 4 + (count - 1) * 7
                params.width = ScreenUtils.getPixels(context, width)
                layoutParams = params
                setImageDrawable(it)
            }
        }
        // The arrow's bounce from a previous step is stopped before hiding it.
        root.findViewById<View>(R.id.tutorial_arrow).apply {
            clearAnimation()
            visibility = View.GONE
        }
        root.findViewById<View>(R.id.tutorial_text)
            .visibility = View.GONE
        // The hole button gets no listener, so only the next button advances from the welcome
        // screen.
        root.findViewById<View>(R.id.tutorial_button)
            .setOnClickListener(null)
        root.findViewById<HoleView>(R.id.tutorial_back).apply {
            // An empty rectangle leaves the whole background drawn with no opening.
            holeRect = RectF(0f, 0f, 0f, 0f)
            invalidate()
        }
        root.findViewById<View>(R.id.tutorial_next_button).apply {
            visibility = View.VISIBLE
            setOnClickListener(TutorialOverlay.incrementTutorialClick)
        }
        return true
    }

    /**
     * Skip hands the root's context to TutorialOverlay.skipTutorial; a layout without
     * tutorial_skip is ignored.
     */
    private fun showSkipButton(root: View) {
        root.findViewById<TextView>(R.id.tutorial_skip)?.apply {
            visibility = View.VISIBLE
            setText(R.string.skip_button)
            setOnClickListener { TutorialOverlay.skipTutorial(root.context) }
        }
    }

    /**
     * Hiding clears the text and listener but leaves visibility unchanged, so the view stays laid
     * out.
     */
    private fun hideSkipButton(root: View) {
        root.findViewById<TextView>(R.id.tutorial_skip)?.apply {
            setText("")
            setOnClickListener(null)
        }
    }

    /**
     * Lays out one step around a target: finds it, computes the hole in screen pixels, routes the
     * click to the hole or the next button, then places text, arrow, circles and next button.
     * Returns false if a measured target cannot be found.
     */
    private fun showTutorialStep(
        activity: Activity,
        root: View,
        ss: SpannableString,
        measurements: TutorialMeasurements,
        circleCount: CircleCount?,
        nextButton: Boolean,
        incrementListener: View.OnClickListener?,
        holeIsClickable: Boolean,
        gameDetailsBottomSheet: GameDetailsBottomSheet? = null,
        tutorialRoot: View? = null
    ): Boolean {
        // the view to highlight; without an id there is no target
        val target: View? = if (measurements.id == 0)
            null
        else {
            // Lookup order: GameDetails recycler row, then a tab inside a TabLayout, then the
            // activity, then the sheet's recycler row; the first matching case wins.
            val found: View? = when {
                activity is GameDetails -> {
                    // Only rows the RecyclerView currently has laid out are found; an off-screen
                    // position yields null.
                    val row = activity.viewPager?.gameDetailsFragment?.view
                        ?.findViewById<RecyclerView>(R.id.content_view)
                        ?.layoutManager?.findViewByPosition(measurements.recyclerPosition)
                    val child = row?.findViewById<View>(measurements.id)
                    // a negative id highlights the whole row
                    if (measurements.id >= 0) {
                        if (child != null)
                            child
                        else {
                            // A missing child in GameDetails advances the tutorial state, and this
                            // call then returns false.
                            TutorialOverlay.incrementState()
                            null
                        }
                    } else
                        row
                }
                // The TabLayout's first child holds the tab views; tabPosition picks one of them.
                measurements.tabPosition >= 0 -> {
                    val tabs = activity.findViewById<View>(measurements.id) as? TabLayout
                    (tabs?.getChildAt(0) as? ViewGroup)?.getChildAt(measurements.tabPosition)
                }
                gameDetailsBottomSheet == null ->
                    activity.findViewById<View>(measurements.id)
                else ->
                    gameDetailsBottomSheet.view
                        ?.findViewById<RecyclerView>(R.id.content_view)
                        ?.layoutManager?.findViewByPosition(measurements.recyclerPosition)
                        ?.findViewById<View>(measurements.id)
            }
            // Any lookup that finds nothing stops the step here with false, before the overlay is
            // changed.
            found ?: return false
        }

        // bounds of object
        val upperLeftCorner = intArrayOf(0, 0)
        // With no target the corner stays at 0,0.
        target?.apply {
            getLocationOnScreen(upperLeftCorner)
        }

        // space between hole and bounds of the screen
        val margin = ScreenUtils.getPixels(activity, 5)
        val screenWidth = ScreenUtils.getScreenWidthPixels(activity)
        val screenHeight = ScreenUtils.getScreenHeightPixels(activity)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(activity)

        // offset of the bottom sheet inside the tutorial root
        val heightDifference = if (gameDetailsBottomSheet != null && tutorialRoot != null)
            tutorialRoot.measuredHeight - gameDetailsBottomSheet.calcDesiredHeight()
        else
            0

        // the portion that we should be "clicking", or leaving un-blocked
        val holeTop: Int
        val holeLeft: Int
        val holeWidth: Int
        val holeHeight: Int
        if (target == null) {
            // without a target, leave the screen open above the given height
            holeTop = measurements.getTop(activity)
            holeHeight = screenHeight - ScreenUtils.getPixels(activity, measurements.height)
            holeWidth = screenWidth - 2 * margin
            holeLeft = margin
        } else {
            // tabs narrower than the screen get no padding around the hole
            val adjustment = if (measurements.tabPosition != -1 && target.measuredWidth + (2 * margin) < screenWidth)
                0
            else
                margin

            // Converts the screen y to overlay y and pads upward. Example: target at y 600, status
            // bar 72, no sheet offset, margin 15 gives holeTop 513.
            holeTop = upperLeftCorner[1] - statusBarHeight - heightDifference - adjustment
            holeLeft = if (measurements.wide) margin else upperLeftCorner[0] - adjustment
            // A tall hole runs from holeTop down to the sheet's tutorial height, else the
            // fragment's, else the screen bottom.
            holeHeight = if (measurements.tall) {
                val bottom = gameDetailsBottomSheet?.tutorialHeight
                    ?: (activity as? GameDetails)?.viewPager?.gameDetailsFragment?.tutorialHeight
                    ?: screenHeight
                bottom - holeTop
            } else
                target.measuredHeight + 2 * adjustment
            holeWidth = if (measurements.wide)
                screenWidth - 2 * margin
            else
                target.measuredWidth + 2 * adjustment
        }

        val holeView = root.findViewById<HoleView>(R.id.tutorial_back)
        // The RectF uses left, top, right and bottom, so width and height are added to the origin.
        holeView.holeRect = RectF(holeLeft.toFloat(), holeTop.toFloat(), (holeLeft + holeWidth).toFloat(), (holeTop + holeHeight).toFloat())

        root.findViewById<BlockView>(R.id.tutorial_block).apply {
            // when a block height is set, set it explicitly
            // otherwise, just set it to the height of the entire screen
            layoutParams = layoutParams.apply {
                height = if (measurements.getBlockHeight(activity) != 0)
                    measurements.getBlockHeight(activity)
                else
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        root.findViewById<BlockView>(R.id.tutorial_bottom_block).apply {
            // when a block height is set, set it explicitly
            // otherwise, block nothing
            layoutParams = layoutParams.apply {
                height = if (measurements.getBottomBlockHeight(activity) != 0)
                    measurements.getBottomBlockHeight(activity)
                else
                    0
            }
        }

        // make the bounds of hole a "clickable" portion of the screen
        val trueButton = root.findViewById<View>(R.id.tutorial_button)
        val trueIncrementButton = root.findViewById<View>(R.id.tutorial_next_button)
        // A clickable hole moves the transparent tutorial_button over the hole and gives it the
        // listener; otherwise only the next button carries it.
        if (holeIsClickable) {
            trueButton.setOnClickListener(incrementListener)
            // The button is placed by margins, so it must sit in a layout using
            // MarginLayoutParams.
            trueButton.layoutParams = (trueButton.layoutParams
                    as ViewGroup.MarginLayoutParams).apply {
                width = holeWidth
                height = holeHeight
                topMargin = holeTop
                leftMargin = holeLeft
            }
            trueIncrementButton.setOnClickListener(null)
        } else {
            trueButton.setOnClickListener(null)
            trueIncrementButton.setOnClickListener(incrementListener)
        }

        // Arrow height in dp, shared by the text margin and the arrow position below.
        val arrowHeight = 30

        // setup main text
        root.findViewById<TextView>(R.id.tutorial_text).apply {
            visibility = View.VISIBLE
            text = ss
            val layoutParams = layoutParams as RelativeLayout.LayoutParams
            // Alignment 0, 1 and 2 mean left, center and right; other values keep the text's
            // previous gravity and rules.
            when (measurements.alignment) {
                0 -> { // left
                    gravity = Gravity.START
                    // A rule value of 0 removes CENTER_HORIZONTAL that an earlier centered step
                    // may have added.
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }
                2 -> { // right
                    gravity = Gravity.END
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }
                1 -> { // center
                    gravity = Gravity.CENTER
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
            }

            // calculate text placement relative to the arrow
            if (measurements.direction == 0) {
                layoutParams.addRule(RelativeLayout.BELOW, R.id.tutorial_arrow)
                layoutParams.addRule(RelativeLayout.ABOVE, 0)
                layoutParams.topMargin = ScreenUtils.getPixels(activity, 15)
                layoutParams.bottomMargin = 0
            } else {
                layoutParams.addRule(RelativeLayout.BELOW, 0)
                layoutParams.addRule(RelativeLayout.ABOVE, R.id.tutorial_arrow)
                layoutParams.bottomMargin =
                    ScreenUtils.getPixels(activity, arrowHeight) - holeTop + ScreenUtils.getPixels(activity, 15) * 2
                layoutParams.topMargin = 0
            }

            this.layoutParams = layoutParams
        }

        // place arrow
        root.findViewById<ImageView>(R.id.tutorial_arrow).apply {
            val arrowDrawable = activity.createDrawable(R.attr.icon_tut_arrow)
            setImageDrawable(arrowDrawable)
            visibility = View.VISIBLE

            val arrowWidth = 21
            val textPadding = 15

            val params = layoutParams as RelativeLayout.LayoutParams

            params.leftMargin =
                // if the hole is big, and the alignment is left or right
                // place the arrow near whichever alignment we're going for
                if (holeWidth > screenWidth / 2
                    && measurements.alignment == 0
                )
                    screenWidth / 4 - ScreenUtils.getPixels(activity, arrowWidth)
                else if (holeWidth > screenWidth / 2
                    && measurements.alignment == 2
                )
                    screenWidth * 3 / 4 - ScreenUtils.getPixels(activity, arrowWidth)
                else // otherwise place it right in the middle of whatever we're highlighting
                    holeLeft + holeWidth / 2 - ScreenUtils.getPixels(activity, arrowWidth) / 2

            // Direction 0 places the arrow below the hole, pointing up; otherwise above it by its
            // height plus padding, rotated 180 degrees.
            params.topMargin =
                if (measurements.direction == 0)
                    holeTop + holeHeight + ScreenUtils.getPixels(activity, textPadding)
                else
                    holeTop - ScreenUtils.getPixels(activity, arrowHeight) - ScreenUtils.getPixels(activity, textPadding)
            layoutParams = params

            rotation = if (measurements.direction == 1) 180f else 0f

            // no animation when the step advances through the next button, or while testing
            if (!holeIsClickable && incrementListener != null ||
                TestCoordinator.isRunningTest()) {
                clearAnimation()
            } else {
                startAnimation(
                    AnimationUtils.loadAnimation(
                        activity,
                        R.anim.bounce
                    )
                )
            }
        }

        // setup circles
        root.findViewById<ImageView>(R.id.tutorial_progress).apply {
            // Circles are shown only for a CircleCount with at least one circle; the width uses
            // the same dp formula as the welcome step.
            if (circleCount != null && circleCount.totalCircles > 0) {
                visibility = View.VISIBLE
                val count = circleCount.totalCircles
                val width = count * 10 + 4 + (count - 1) * 7
                val params = layoutParams as RelativeLayout.LayoutParams
                params.width = ScreenUtils.getPixels(activity, width)
                layoutParams = params
                setImageDrawable(circleCount)
            } else {
                visibility = View.GONE
            }
        }

        // next button
        root.findViewById<TextView>(R.id.tutorial_next).apply {
            // The next button's visibility and the label's text follow the nextButton flag; its
            // listener was already set above.
            if (nextButton) {
                trueIncrementButton.visibility = View.VISIBLE
                text = context.getString(R.string.next_button)
            } else {
                text = ""
                trueIncrementButton.visibility = View.GONE
            }
        }

        // hide everything intro
        root.findViewById<View>(R.id.tutorial_welcome)
            .visibility = View.GONE
        root.findViewById<View>(R.id.tutorial_intro)
            .visibility = View.GONE

        // invalidate
        root.invalidate()
        // The hole view is redrawn separately so the new holeRect shows.
        holeView.invalidate()
        // The skip button is emptied on every step after the welcome screen.
        hideSkipButton(root)
        return true
    }

    private fun getProgressCount() : CircleCount? {
        return null // the original tutorial shows no progress circles
    }

    companion object
}

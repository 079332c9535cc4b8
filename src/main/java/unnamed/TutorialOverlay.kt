/*
 * Drives a step-by-step tutorial overlay. showTutorial inflates overlay layouts into the
 * activity's tutorial_container, plus a second overlay inside a game-details bottom sheet when one
 * is given, and then configures those views for the requested numeric state. The welcome state
 * fills in its texts directly. Every other state builds a message and passes a TutorialStep to
 * showHighlight, which finds an anchor view, cuts a highlight rectangle into a HoleView and places
 * the text, bouncing arrow and click targets around it. The overlay views are kept in tutorialView
 * and sheetTutorialView and reused across calls, so each step must reset the rules and listeners
 * the previous step left behind.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.i.l
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.achievement.GameAchievement
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.view.views.tutorial.BlockView
import com.brinetia.brinetia.view.views.tutorial.HoleView
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Holds the current overlay views and the main-thread handler shared by showTutorial and
 * removeTutorial; the static layout work lives in the companion object.
 */
class TutorialOverlay : MarkerHolder {

    /**
     * Full-screen overlay root in the activity; it is null until the first showTutorial call and
     * again after removeTutorial is called on it.
     */
    private var tutorialView: ViewGroup? = null
    private var sheetTutorialView: ViewGroup? = null
    /**
     * Set to the sheet's tutorial_container whenever a bottom-sheet overlay is inflated.
     */
    var sheetContainer: ViewGroup? = null
    /**
     * Bound to the main looper, so posted runnables run on the UI thread; removeTutorial cancels
     * everything queued here.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    var message: String = ""
    var dialogListener: l? = null

    /**
     * Reuses a container by first clearing any overlay already in it, then inflates the layout
     * into it.
     */
    private fun inflateTutorial(
        activity: Activity,
        container: ViewGroup,
        layout: Int
    ): ViewGroup {
        // Only the first child is emptied through removeTutorial. That call also resets the status
        // bar color and drops every pending handler callback.
        if (container.childCount > 0) {
            removeTutorial(container.getChildAt(0) as ViewGroup)
        }
        // With attachToRoot set to true, LayoutInflater returns the container itself rather than
        // the inflated child. Callers therefore store the container, and later findViewById calls
        // search inside it.
        return LayoutInflater.from(activity).inflate(layout, container, true) as ViewGroup
    }

    /**
     * Accepts null. In that case the status bar and views are left alone, but pending handler
     * callbacks are still cancelled.
     */
    private fun removeTutorial(view: ViewGroup?) {
        if (view?.context is Activity) {
            DisplayUtils.setStatusBarColor((view.context as Activity), R.attr.colorStatusBarPrimary)
        }
        view?.removeAllViews()
        if (tutorialView == view) {
            tutorialView = null
        }
        if (sheetTutorialView == view) {
            sheetTutorialView = null
        }
        // Clears all callbacks on the shared handler, including any TutorialRunnable that
        // showTutorial has just posted, whenever this runs after that post.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Tears down both the activity overlay and the sheet overlay. Either one may be null.
     */
    fun clearTutorials() {
        removeTutorial(tutorialView)
        removeTutorial(sheetTutorialView)
    }

    /**
     * Does nothing useful until an overlay exists. The cast throws if the overlay's context is not
     * an Activity.
     */
    fun setTutorialStatusBar() {
        DisplayUtils.setStatusBarColor((tutorialView?.context as Activity?), R.attr.colorStatusBarTutorial)
    }

    /**
     * Returns true when a tutorial block was set up for this state. It returns false when there is
     * no local user, no sheet container, no anchor view, or (for state 5) no games.
     */
    fun showTutorial(activity: Activity, state: Int, sheet: GameDetailsBottomSheet?): Boolean {
        // Stored before any early return, so TutorialHelper sees the sheet even when this call
        // shows nothing.
        TutorialHelper.bottomSheet = sheet
        // Without a logged-in local user, no overlay is inflated.
        UserManager.localUser ?: return false

        var newBlock = false

        // New overlay views are inflated when none exist yet. They are also inflated when the
        // existing one belongs to another activity, or a sheet is given, as long as no sheet
        // overlay exists yet. Otherwise the existing views are reused.
        if (tutorialView == null || ((tutorialView!!.context != activity || sheet != null) && sheetTutorialView == null)) {
            if (tutorialView != null) {
                // When an older overlay is being replaced, a TutorialRunnable for it is posted
                // with the value 4, one second later.
                handler.postDelayed(TutorialRunnable(this, tutorialView!!, 4), 1 * 1000.toLong())
            }
            val tutorialContainer = activity.findViewById<ViewGroup>(R.id.tutorial_container)
            if (sheet == null) {
                // The following are normal steps (not games details tabs)
                tutorialView = inflateTutorial(activity, tutorialContainer, R.layout.tutorial)
            } else {
                tutorialView = inflateTutorial(activity, tutorialContainer, R.layout.tutorial_bottom_sheet_background)
                // If the sheet has no view yet, the call stops here. tutorialView has already been
                // replaced at this point.
                val tutorialContainerSheet = sheet.view?.findViewById<ViewGroup>(R.id.tutorial_container) ?: return false
                sheetContainer = tutorialContainerSheet
                sheetTutorialView = inflateTutorial(activity, tutorialContainerSheet, R.layout.tutorial)
            }
        }

        // Sheet steps draw into the overlay inside the sheet, and all others draw into the
        // activity overlay.
        val tutorialBlock = (if (sheet == null) tutorialView else sheetTutorialView) ?: return false

        // Passed to showHighlight as showNext. Steps pass either it or its negation to show or
        // hide the Next button.
        val displayUnits = true

        val isGameAchievementsEnabled = GameAchievement.isEnabled(activity)
        val detailsActivity = activity as? GameDetails
        // Only a GameDetails activity contributes a per-game flag. An unknown game or a missing
        // package number yields false.
        val isActivityGameAchievementsEnabled = if (detailsActivity != null) {
            GameManager.getGame(detailsActivity.game?.packageNumber ?: "")?.isAchievementsEnabled ?: false
        } else {
            false
        }
        // The sheet's argument is used only if it deserializes to a Game. Anything else counts as
        // achievements disabled.
        val sheetDetailsObj = sheet?.arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS")
        val sheetDetails = if(sheetDetailsObj is Game) sheetDetailsObj else null
        val isSheetGameAchievementsEnabled = (sheetDetails?.isAchievementsEnabled ?: false)
        // Game-specific achievements need the global flag and also the flag of either the sheet's
        // game or the activity's game.
        val isGameSpecificAchievementsEnabled = (isSheetGameAchievementsEnabled || isActivityGameAchievementsEnabled) && isGameAchievementsEnabled

        // States 0 to 9 are handled here. Any other value leaves newBlock false and changes no
        // views.
        when (state) {
            0 -> {
                val user = UserManager.localUser
                if (user != null) {
                    val title = tutorialBlock.findViewById<TextView>(R.id.tutorial_welcome)
                    title.visibility = View.VISIBLE
                    title.text = SpannableTextUtils.replaceDefaultPlaceholder(
                        activity.getString(R.string.tutorial_welcome),
                        user.displayName
                    )

                    // The welcome screen stretches the block over the whole overlay, because no
                    // highlight is shown.
                    val blockStart = tutorialBlock.findViewById<BlockView>(R.id.tutorial_block)
                    if (blockStart != null) {
                        val params: ViewGroup.LayoutParams? = blockStart.layoutParams
                        params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                        blockStart.layoutParams = params
                    }
                    val introStart: TextView = tutorialBlock.findViewById(R.id.tutorial_intro)
                    introStart.visibility = View.VISIBLE
                    introStart.text = activity.getString(R.string.tutorial_intro)

                    val nextStart = tutorialBlock.findViewById<TextView>(R.id.tutorial_next)
                    nextStart.visibility = View.VISIBLE
                    nextStart.text = activity.getString(R.string.letsgo_button)

                    // The skip view is optional in the layout. showHighlight blanks it again on
                    // later steps.
                    val skipStart = tutorialBlock.findViewById<TextView>(R.id.tutorial_skip)
                    if (skipStart != null) {
                        skipStart.visibility = View.VISIBLE
                        skipStart.setText(R.string.skip_button)
                        skipStart.setOnClickListener(LearnMoreClickListener(tutorialBlock, 1))
                    }
                    val progressStart = tutorialBlock.findViewById<ImageView>(R.id.tutorial_progress)
                    val progressStartParams = progressStart.layoutParams as RelativeLayout.LayoutParams

                    val arrowViewStart = tutorialBlock.findViewById<View>(R.id.tutorial_arrow)
                    arrowViewStart.clearAnimation()
                    arrowViewStart.visibility = View.GONE
                    val textStart = tutorialBlock.findViewById<View>(R.id.tutorial_text)
                    textStart.visibility = View.GONE

                    // Clears any highlight tap target left over from an earlier step, so only the
                    // Next button advances from here.
                    val btnStart = tutorialBlock.findViewById<View>(R.id.tutorial_button)
                    btnStart.setOnClickListener(null)

                    // A zero-size hole cuts nothing out, so the whole screen stays covered.
                    val holeStart = tutorialBlock.findViewById<HoleView>(R.id.tutorial_back)
                    holeStart.holeRect = RectF(0f, 0f, 0f, 0f)
                    holeStart.invalidate()

                    // The Next button uses the default listener.
                    val nextBtnStart = tutorialBlock.findViewById<View>(R.id.tutorial_next_button)
                    nextBtnStart.visibility = View.VISIBLE
                    nextBtnStart.setOnClickListener(TutorialHelper.defaultClickListener)
                    newBlock = true
                }
            }

            1 -> {
                // Reward units
                val text = activity.getString(R.string.tutorial_units)
                val msg = SpannableTextUtils.boldPlaceholder(
                    activity,
                    text,
                    activity.getString(R.string.units)
                )
                // States 1 to 5 go through showStep, which passes no sheet and no overlay view, so
                // their highlight is never shifted by a sheet offset.
                val tutorialStep = TutorialStep.UNITS
                newBlock = showStep(
                    this@TutorialOverlay, activity, state, tutorialBlock, msg,
                    tutorialStep, displayUnits,
                    ViewClickDispatcher(this@TutorialOverlay, tutorialBlock, 27), false
                )
            }

            2 -> {
                // Check the reward shop
                val text = activity.getString(R.string.tutorial_check_shop)
                val msg = SpannableTextUtils.boldPlaceholder(
                    activity,
                    text,
                    activity.getString(R.string.reward_shop)
                )
                val tutorialStep = TutorialStep.CHECK_SHOP
                // Here animateButton is true. The tap target over the highlight carries
                // TutorialClickListener(5), and Next gets no listener.
                newBlock = showStep(
                    this@TutorialOverlay, activity, state, tutorialBlock, msg,
                    tutorialStep, !displayUnits,
                    TutorialClickListener(5), true
                )
            }

            3 -> {
                // Show reward shop
                val text = activity.getString(R.string.tutorial_shop)
                val msg = SpannableTextUtils.boldPlaceholder(
                    activity,
                    text,
                    activity.getString(R.string.reward_shop)
                )
                val tutorialStep = TutorialStep.SHOP
                newBlock = showStep(
                    this@TutorialOverlay, activity, state, tutorialBlock,
                    msg, tutorialStep, displayUnits, TutorialHelper.defaultClickListener,
                    false
                )
            }

            4 -> {
                // Check out the games
                var msg = SpannableString(activity.getString(R.string.tutorial_check_games))
                val tutorialStep = TutorialStep.CHECK_GAMES
                // Like state 2, this advances by tapping the highlighted area, here with
                // TutorialClickListener(6).
                newBlock = showStep(
                    this@TutorialOverlay, activity, state, tutorialBlock,
                    msg, tutorialStep, !displayUnits, TutorialClickListener(6), true
                )
            }

            5 -> {
                // Pick a game and play it, only when there are games
                if (GameManager.getGameCount() > 0) {
                    val text = activity.getString(R.string.tutorial_pick_game)
                    val msg = SpannableTextUtils.boldPlaceholder(
                        activity,
                        text,
                        activity.getString(R.string.tutorial_games)
                    )
                    val tutorialStep = TutorialStep.GAMES
                    // No listener is passed, so neither the Next button nor the highlight advances
                    // this step.
                    newBlock = showStep(
                        this@TutorialOverlay, activity, state, tutorialBlock, msg,
                        tutorialStep, !displayUnits, null, false
                    )
                }
            }

            6 -> {
                // Unit-Multiplier
                val rateReward = FeatureRepository.getFeature("reward_rate")
                var msg = SpannableTextUtils.boldPlaceholder(
                    activity,
                    ResourceStrings.format(activity, rateReward.getString(R.string.tutorial_unit_multiplier, activity)),
                    activity.getString(R.string.units)
                )
                val tutorialStep = TutorialStep.UNIT_MULTIPLIER
                // States 6 to 9 pass the sheet and the activity overlay, so showHighlight can
                // locate anchors inside the sheet's list and apply the sheet offset.
                newBlock = showHighlight(
                    activity, state, tutorialBlock, msg, tutorialStep, displayUnits,
                    TutorialHelper.defaultClickListener, false, sheet, tutorialView
                )
            }

            7 -> {
                // GXP
                val msg: SpannableString
                val tutorialStep: TutorialStep
                // When game-specific achievements are enabled, states 7 and 8 show achievement
                // texts anchored at the GAME_ACHIEVEMENTS step instead of the GXP step.
                if (isGameSpecificAchievementsEnabled) {
                    msg = SpannableString(
                        ResourceStrings.getString(R.string.tutorial_game_achievements, activity)
                    )
                    tutorialStep = TutorialStep.GAME_ACHIEVEMENTS
                } else {
                    val text = activity.getString(R.string.tutorial_gxp)
                    msg = SpannableTextUtils.boldPlaceholder(
                        activity,
                        text,
                        activity.getString(R.string.gxp)
                    )
                    tutorialStep = TutorialStep.gxp()
                }
                // Returns directly, which gives the same result as assigning newBlock.
                return showHighlight(
                    activity, state, tutorialBlock, msg, tutorialStep, displayUnits,
                    TutorialHelper.defaultClickListener, false, sheet, tutorialView
                )
            }

            8 -> {
                // GXP more
                val msg: SpannableString
                val tutorialStep: TutorialStep
                if (isGameSpecificAchievementsEnabled) {
                    msg = SpannableString(
                        ResourceStrings.getString(R.string.tutorial_game_achievements2, activity)
                    )
                    tutorialStep = TutorialStep.GAME_ACHIEVEMENTS
                } else {
                    msg = SpannableTextUtils.boldPlaceholder(
                        activity,
                        ResourceStrings.getString(R.string.tutorial_gxp2, activity),
                        activity.getString(R.string.units)
                    )
                    tutorialStep = TutorialStep.gxp()
                }

                return showHighlight(
                    activity, state, tutorialBlock, msg, tutorialStep, displayUnits,
                    TutorialHelper.defaultClickListener, false, sheet, tutorialView
                )
            }

            9 -> {
                // PXP
                val text = activity.getString(R.string.tutorial_pxp_multiplier)
                val msg = SpannableTextUtils.boldPlaceholder(
                    activity,
                    text,
                    activity.getString(R.string.pxp)
                )
                val tutorialStep: TutorialStep = TutorialStep.PXP_MULTIPLIER
                // The assignment changes the object that TutorialStep.PXP_MULTIPLIER refers to.
                // Nothing in this code sets it back.
                if (isGameSpecificAchievementsEnabled) {
                    tutorialStep.position = 5
                }
                newBlock = showHighlight(
                    activity, state, tutorialBlock, msg, tutorialStep, displayUnits,
                    TutorialHelper.defaultClickListener, false, sheet, tutorialView
                )
            }

        }
        // Stays false when the state matched nothing, or when a branch did not show a block.
        return newBlock
    }

    /**
     * A null text is stored as an empty string.
     */
    fun setMessage(s: String?, listener: DialogListener?) {
        message = s ?: ""
        dialogListener = listener
    }

    companion object {

        /**
         * Shorthand for activity-level steps: no sheet and no overlay view are passed, so
         * additionalOffset stays 0. The overlay argument is not used.
         */
        private fun showStep(
                overlay: TutorialOverlay,
                activity: Activity,
                state: Int,
                tutorialBlock: ViewGroup,
                msg: SpannableString,
                step: TutorialStep,
                showNext: Boolean,
                listener: View.OnClickListener?,
                animateButton: Boolean ) : Boolean =
            showHighlight( activity, state, tutorialBlock, msg, step, showNext, listener, animateButton, null, null)

        /**
         * Returns false without touching any view if the anchor cannot be found. Otherwise it lays
         * out the hole, blocks, text, arrow and buttons and returns true.
         */
        private fun showHighlight(
            activity: Activity,
            state: Int,
            tutorialBlock: ViewGroup,
            msg: SpannableString,
            step: TutorialStep,
            showNext: Boolean,
            listener: View.OnClickListener?,
            animateButton: Boolean,
            sheet: GameDetailsBottomSheet?,
            tutorialView: View?
        ): Boolean {
            var additionalOffset = 0
            var anchorView: View?
            val tutorialId = step.viewId
            val tutorialPos = step.position

            // A viewId of 0 means the step has no anchor. The hole is then placed by the step's
            // top and bottom offsets.
            if (tutorialId == 0) {
                anchorView = null
            } else {
                // On GameDetails, the anchor is taken from the view that q returns for the step
                // position in the fragment's content_view list.
                if (activity is GameDetails) {
                    anchorView = activity.viewPager?.getGameDetailsFragment()?.view
                        ?.findViewById<RecyclerView>(R.id.content_view)
                        ?.layoutManager
                        ?.q(tutorialPos)
                    val innerView = anchorView?.findViewById<View>(tutorialId)
                    // A negative viewId keeps that list view itself. Otherwise the inner view is
                    // required, and a miss is reported to TutorialHelper before the call fails.
                    if (tutorialId >= 0) {
                        if (innerView != null) {
                            anchorView = innerView
                        } else {
                            TutorialHelper.onViewNotFound()
                            anchorView = null
                        }
                    }
                } else if (sheet == null) {
                    // Without a sheet, the id is looked up anywhere in the activity's layout.
                    anchorView = activity.findViewById<View>(tutorialId)
                } else {
                    anchorView = sheet.view
                        ?.findViewById<RecyclerView>(R.id.content_view)
                        ?.layoutManager
                        ?.q(tutorialPos)
                        ?.findViewById<View>(tutorialId)
                }
                // Any failed lookup ends the call here, before the overlay is modified.
                if (anchorView == null) {
                    return false
                }
            }

            // Stays at 0,0 when there is no anchor. That branch does not read it.
            val xy = intArrayOf(0, 0)
            anchorView?.getLocationOnScreen(xy)

            // The highlight extends 5 dp past the anchor on every side.
            val border = DisplayUtils.dpToPx(5, activity)
            val blockWidth = DisplayUtils.getScreenWidth(activity)
            val blockHeight = DisplayUtils.getScreenHeight(activity)

            val rect = Rect()

            // The top of the visible frame is subtracted below, so y0 is measured from the visible
            // window top rather than from the screen top.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)

            val top = rect.top
            // The offset is the overlay's measured height minus sheet.getMaxWidth(), and it is
            // subtracted from y0. It is only set when both the sheet and the overlay view are
            // given.
            if (sheet != null && tutorialView != null) {
                additionalOffset = (tutorialView.measuredHeight - sheet.getMaxWidth())
            }
            val y0: Int
            val x0: Int
            val w: Int
            val h: Int
            // For a step with no anchor, the hole spans the screen width minus the borders, from
            // topOffset down to bottomOffset above the bottom.
            if (anchorView == null) {
                y0 = DisplayUtils.dpToPx(step.topOffset, activity)
                h = blockHeight - DisplayUtils.dpToPx(step.bottomOffset, activity)
                w = blockWidth - 2 * border
                x0 = border
            } else {
                // Example: anchor at screen y 600, frame top 72, offset 0 and border 15 gives y0 =
                // 600 - 72 - 0 - 15 = 513.
                y0 = xy[1] - top - additionalOffset - border
                x0 = if (step.fullWidth) border else xy[0] - border

                // The hole reaches down to the height of the game button's parent layout, taken
                // from the sheet first, then the GameDetails fragment, then the screen height.
                // Example: parent height 1800 with y0 513 gives h = 1287.
                h = if (step.anchorToGameButton) {
                    ((sheet?.mGameButton?.parent as? ConstraintLayout)?.height
                        ?: ((activity as? GameDetails)?.viewPager?.getGameDetailsFragment()?.gameButton?.parent as? ConstraintLayout)?.height
                        ?: blockHeight) - y0
                } else {
                    anchorView.measuredHeight + 2 * border
                }

                // A full-width step ignores the anchor's width and x position.
                w = if (step.fullWidth) {
                    blockWidth - 2 * border
                } else {
                    anchorView.measuredWidth + 2 * border
                }
            }

            // The hole rectangle uses the same x0, y0, w and h as the tap target and the arrow
            // below, so all three stay aligned.
            val hole = tutorialBlock.findViewById<HoleView>(R.id.tutorial_back)
            hole.holeRect = RectF(x0.toFloat(), y0.toFloat(), (x0 + w).toFloat(), (y0 + h).toFloat())
            val block = tutorialBlock.findViewById<BlockView?>(R.id.tutorial_block)
            // A blockHeight that converts to 0 makes the block fill its parent.
            if (block != null) {
                val params = block.layoutParams
                params.height =
                    DisplayUtils.dpToPx(step.blockHeight, activity)
                        .takeIf { it != 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT
                block.layoutParams = params
            } else {
                // The block view is missing from this layout. The state and the activity class
                // name are logged, and layout continues without the block.
                Analytics.logEvent(
                    "TUTORIAL_INVALID_STATE",
                    bundleOf(
                        "STATE" to state,
                        "CONTEXT" to activity.javaClass.simpleName
                    )
                )
            }

            // The bottom block collapses to 0 height when the step sets no bottomBlockHeight.
            val bottomBlock = tutorialBlock.findViewById<BlockView>(R.id.tutorial_bottom_block)
            val bottomParams = bottomBlock.layoutParams
            bottomParams.height = DisplayUtils.dpToPx(step.bottomBlockHeight, activity)
                .takeIf { it != 0 } ?: 0
            bottomBlock.layoutParams = bottomParams
            val btn = tutorialBlock.findViewById<View>(R.id.tutorial_button)
            val nextBtn = tutorialBlock.findViewById<View>(R.id.tutorial_next_button)


            // When animateButton is true, the invisible tutorial_button is sized exactly over the
            // hole and takes the listener, so tapping the highlighted area advances. Next is
            // disarmed.
            if (animateButton) {
                btn.setOnClickListener(listener)
                val btnParams = btn.layoutParams as ViewGroup.MarginLayoutParams
                btnParams.width = w
                btnParams.height = h
                btnParams.topMargin = y0
                btnParams.leftMargin = x0
                btn.layoutParams = btnParams
                nextBtn.setOnClickListener(null)
            } else {
                // Otherwise only the Next button carries the listener. The tap target is cleared
                // so a listener left over from an earlier step cannot fire.
                btn.setOnClickListener(null)
                nextBtn.setOnClickListener(listener)
            }
            val text = tutorialBlock.findViewById<TextView>(R.id.tutorial_text)
            text.visibility = View.VISIBLE
            text.text = msg
            val textParams = text.layoutParams as RelativeLayout.LayoutParams
            // An alignment other than 0, 1 or 2 leaves the gravity and centering rule from the
            // previous step in place.
            when (step.alignment) {
                // left
                0 -> {
                    text.gravity = Gravity.START
                    // In RelativeLayout, addRule with 0 removes the rule. Centering from an
                    // earlier step is therefore cleared here and for right alignment.
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }

                // center
                1 -> {
                    text.gravity = Gravity.CENTER
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }

                // right
                2 -> {
                    text.gravity = Gravity.END
                    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }

            }
            // The text layout params are reused across steps. Each branch therefore removes the
            // opposite BELOW or ABOVE rule, because leaving both set would conflict.
            if (step.arrowPosition == 0) { // arrow below the highlight, pointing up
                textParams.addRule(RelativeLayout.BELOW, R.id.tutorial_arrow)
                textParams.addRule(RelativeLayout.ABOVE, 0)
                textParams.topMargin = DisplayUtils.dpToPx(15, activity)
                textParams.bottomMargin = 0
            } else { // arrow above the highlight, pointing down
                textParams.addRule(RelativeLayout.BELOW, 0)
                textParams.addRule(RelativeLayout.ABOVE, R.id.tutorial_arrow)
                // Computed as px(30 dp) - y0 + 2 * px(15 dp), so a highlight lower on the screen
                // gives a smaller bottom margin.
                textParams.bottomMargin = (DisplayUtils.dpToPx(
                    30,
                    activity
                ) - y0) + 2 * DisplayUtils.dpToPx(15, activity)
                textParams.topMargin = 0
            }
            text.layoutParams = textParams
            val arrow =
                tutorialBlock.findViewById<ImageView>(R.id.tutorial_arrow)
            arrow.setImageDrawable(ThemeResources.resolveDrawable(R.attr.icon_tut_arrow, activity))
            arrow.visibility = View.VISIBLE
            val arrowParams = arrow.layoutParams as RelativeLayout.LayoutParams
            val arrowSize = DisplayUtils.dpToPx(21, activity)
            val arrowOffset = DisplayUtils.dpToPx(15, activity)
            val half = blockWidth / 2

            // Example with blockWidth 1080 and arrowSize 63: a wide, left-aligned highlight puts
            // the arrow at 270 - 63 = 207. A hole with x0 100 and w 300 centers it at 100 + 150 -
            // 31 = 219.
            arrowParams.leftMargin = if (w > half && step.alignment == 0) {
                blockWidth / 4 - arrowSize
            } else if (w > half && step.alignment == 2) {
                blockWidth * 3 / 4 - arrowSize
            } else {
                x0 + w / 2 - arrowSize / 2
            }


            // An upward arrow sits arrowOffset below the hole. A downward arrow sits 30 dp plus
            // arrowOffset above y0.
            arrowParams.topMargin = if (step.arrowPosition == 0) {
                y0 + h + arrowOffset
            } else {
                y0 - DisplayUtils.dpToPx(30, activity) - arrowOffset
            }
            arrow.setLayoutParams(arrowParams)
            // Position 1 flips the same drawable to point down at the highlight.
            arrow.rotation = if (step.arrowPosition == 1) 180f else 0f
            // Evaluated as (not animateButton and listener set) or animations disabled. The bounce
            // therefore runs only when the highlight itself is tapped, or when no listener is set,
            // and only if animations are enabled.
            if (!animateButton && listener != null || AccessibilityState.areAnimationsDisabled()) {
                arrow.clearAnimation()
            } else {
                arrow.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce))
            }

            // The progress image and the welcome texts belong to state 0 only, so they are hidden
            // on every highlighted step.
            tutorialBlock.findViewById<ImageView>(R.id.tutorial_progress).visibility = View.GONE

            val nextText = tutorialBlock.findViewById<TextView>(R.id.tutorial_next)
            // The label is cleared as well as hidden, so stale text cannot show if the button
            // becomes visible again.
            if (showNext) {
                nextBtn.visibility = View.VISIBLE
                nextText.text = nextText.context.getString(R.string.next_button)
            } else {
                nextText.text = ""
                nextBtn.visibility = View.GONE
            }

            tutorialBlock.findViewById<View>(R.id.tutorial_welcome).visibility = View.GONE
            tutorialBlock.findViewById<View>(R.id.tutorial_intro).visibility = View.GONE

            tutorialBlock.invalidate()
            hole.invalidate()

            // Skip exists only on the welcome screen. Its text and listener are removed so it
            // cannot act on later steps.
            val skip = tutorialBlock.findViewById<TextView>(R.id.tutorial_skip)
            if (skip != null) {
                skip.text = ""
                skip.setOnClickListener(null)
            }

            // Reaching this point means every view for the step was configured.
            return true
        }
    }
}

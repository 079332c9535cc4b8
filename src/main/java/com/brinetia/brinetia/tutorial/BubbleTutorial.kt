/*
 * Runs a step-by-step overlay tutorial that points speech bubbles at parts of the host activity
 * and guides which taps get through. render inflates the bubble layout into the activity's
 * tutorial container once per activity and caches its child views, then maps the state number 0–9
 * to one show method. Each show method first resets the shared overlay views through showDefaults,
 * then places the bubble and its tail, opens a tap hole or block strips, and wires listeners that
 * hand control to TutorialOverlay.incrementTutorialClick. States 1 and 7 have inner substates that
 * the next button steps forward and onBackPressed steps back. Show methods that measure a target
 * view re-post themselves until that view has a height.
 */
package com.brinetia.brinetia.tutorial

import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsButton
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.main.TopBarConfiguration
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.BlockView
import com.brinetia.brinetia.views.SpeechBubbleView

class BubbleTutorial : Tutorial {

    private lateinit var clickOverlay: View
    private lateinit var blockStart: View
    private lateinit var blockEnd: View
    private lateinit var blockTopBar: View
    private lateinit var block: BlockView
    private lateinit var speechBubble: SpeechBubbleView
    private lateinit var imageBubble: ImageSpeechBubble

    /**
     * Current step of state 7. Valid values are GXP_SUBSTATE_1 and GXP_SUBSTATE_2, and
     * showGxpSubstate clamps to them. It lives on the instance, so it keeps its value between
     * renders.
     */
    private var gxpSubstate = GXP_SUBSTATE_1
    /**
     * Index of the top bar button being explained in state 1. A back press can push it to -1, and
     * the last next tap can push it to numberOfTopBarButtons. showUnitsSubstate clamps it back
     * into 0..numberOfTopBarButtons-1 before use.
     */
    private var unitsSubstate = 0

    /**
     * Null until the first render and again after destroyTutorial runs on it. render compares its
     * context with the incoming activity to decide whether to rebuild.
     */
    var tutorialRoot: ViewGroup? = null
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds this
     * object. destroyTutorial cancels everything pending on it.
     */
    private val handler = Handler()

    private var inviteBody: String = ""
    private var inviteListener: MaterialDialog.SingleButtonCallback? = null

    /**
     * showUnitsSubstate indexes this list with a one-slot offset on the loyalty top bar. In that
     * case four substates read entries 1 to 4.
     */
    private val buttonList = TopBarConfiguration.configuration
    /**
     * Number of substates in state 1. Each substate explains one top bar button.
     */
    private val numberOfTopBarButtons = 4

    /**
     * Returns true only when a substate step consumed the back press, and false lets the caller
     * handle it. Example in state 7: substate 2 drops to 1 and redraws, returning true. A second
     * press drops it to 0, below GXP_SUBSTATE_1, so it returns false and leaves 0 for the next
     * clamp.
     */
    override fun onBackPressed(): Boolean {
        return when (TutorialOverlay.loadTutorialState()) {
            1 -> decrementUnitsSubstate()
            7 -> decrementGxpSubstate()
            else -> false
        }
    }

    override fun onHide() {
        destroyTutorial(tutorialRoot)
    }

    override fun onShow() {
    }

    /**
     * The layout is rebuilt when there is no root or the root belongs to another activity. The old
     * root is emptied one second later through the handler. Returns false when the activity has no
     * tutorial_container or the state is outside 0–9.
     */
    override fun render(activity: Activity, tutorialState: Int): Boolean {
        if (tutorialRoot == null || tutorialRoot!!.context != activity) {
            tutorialRoot?.let { oldRoot ->
                handler.postDelayed({ destroyTutorial(oldRoot) }, 1000)
            }
            val tutorialContainer: ViewGroup = activity.findViewById(R.id.tutorial_container)
                    ?: return false
            // Leftover children from an earlier tutorial are removed before inflating, so only one
            // bubble layout sits in the container.
            if (tutorialContainer.childCount > 0) {
                destroyTutorial(tutorialContainer)
            }
            // Because attachToRoot is true, inflate returns the container itself. tutorialRoot is
            // therefore tutorial_container, and destroyTutorial empties it rather than detaching
            // it.
            tutorialRoot = LayoutInflater.from(activity)
                    .inflate(R.layout.tutorial_bubbles, tutorialContainer, true) as ViewGroup
            // Must run after every inflate. Otherwise the lateinit fields keep views from an
            // earlier layout, or throw on first access.
            getViews()
        }

        if (tutorialRoot != null) {
            when (tutorialState) {
                0 -> showWelcomeState()
                1 -> showUnitsState()
                2 -> showCheckShopState()
                3 -> showShopState()
                4 -> showCheckGamesState()
                5 -> showGamesState()
                6 -> showUnitMultiplierState()
                7 -> showGxpState()
                8 -> showPxpState()
                9 -> showFinalState()
                else -> return false
            }
            // True also covers states whose drawing was deferred with post until their target view
            // is laid out.
            return true
        }

        return false
    }

    /**
     * A null body is stored as an empty string.
     */
    override fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?) {
        inviteBody = body ?: ""
        inviteListener = listener
    }

    /**
     * Hides the tap hole and chains the two block strips edge to edge across the full width, each
     * barHeight tall. No gap is left, so the bottom bar gets no taps.
     */
    private fun coverBottomBar(barHeight: Int) {
        clickOverlay.visibility = View.GONE

        blockStart.visibility = View.VISIBLE
        var params = blockStart.layoutParams as ConstraintLayout.LayoutParams
        params.height = barHeight
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToStart = blockEnd.id
        blockStart.layoutParams = params

        blockEnd.visibility = View.VISIBLE
        params = blockEnd.layoutParams as ConstraintLayout.LayoutParams
        params.height = barHeight
        params.startToEnd = blockStart.id
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        blockEnd.layoutParams = params
    }

    /**
     * Steps back one substate and redraws, or reports false once it goes below the first substate.
     */
    private fun decrementGxpSubstate(): Boolean {
        gxpSubstate--
        return if (gxpSubstate < GXP_SUBSTATE_1) {
            false
        } else {
            showGxpState()
            true
        }
    }

    /**
     * Same back-step scheme for state 1. Going below 0 returns false, and the next
     * showUnitsSubstate clamps -1 back to 0.
     */
    private fun decrementUnitsSubstate(): Boolean {
        unitsSubstate--
        return if (unitsSubstate < 0) {
            false
        } else {
            showUnitsSubstate()
            true
        }
    }

    /**
     * Restores the primary status bar color through the root's activity, then removes all of the
     * root's children. The field is cleared only when it is this same root, so the delayed
     * teardown of an old root does not drop a newer one. Every pending handler post is cancelled.
     */
    private fun destroyTutorial(tutorialRoot: ViewGroup?) {
        ScreenUtils.setStatusBarColor(tutorialRoot?.context as Activity?,
                R.attr.colorStatusBarPrimary)
        tutorialRoot?.removeAllViews()
        if (this.tutorialRoot == tutorialRoot) {
            this.tutorialRoot = null
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns the view's top edge in screen coordinates, measured from the top of the display,
     * status bar included.
     */
    private fun getLocationTop(view: View): Int {
        val pos = IntArray(2)
        view.getLocationOnScreen(pos)
        return pos[1]
    }

    /**
     * Does nothing when there is no root, which leaves the lateinit fields unset.
     */
    private fun getViews() {
        tutorialRoot?.let { rootView ->
            imageBubble = rootView.findViewById(R.id.image_bubble)
            speechBubble = rootView.findViewById(R.id.speech_bubble)
            block = rootView.findViewById(R.id.block_overlay)
            clickOverlay = rootView.findViewById(R.id.invisible_click)
            blockStart = rootView.findViewById(R.id.block_start)
            blockEnd = rootView.findViewById(R.id.block_end)
            blockTopBar = rootView.findViewById(R.id.block_top_bar)
        }
    }

    /**
     * Builds a row of blockStart, then the tap hole, then blockEnd, all clickHeight tall, so only
     * the hole lets taps through. ALIGN_START pins the hole to the left edge, and ALIGN_CENTER
     * centers it between the parent edges. Any other alignment value keeps the previous horizontal
     * constraints.
     */
    private fun setUpBottomClick(clickHeight: Int, clickWidth: Int, alignment: Int) {
        clickOverlay.visibility = View.VISIBLE
        var params = clickOverlay.layoutParams as ConstraintLayout.LayoutParams
        params.height = clickHeight
        params.width = clickWidth
        params.apply {
            // Reset because showFinalState gives the same overlay the install button's bottom
            // margin.
            bottomMargin = 0
            when (alignment) {
                ALIGN_START -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
                ALIGN_CENTER -> {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
        clickOverlay.layoutParams = params

        blockStart.visibility = View.VISIBLE
        params = blockStart.layoutParams as ConstraintLayout.LayoutParams
        params.height = clickHeight
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToStart = clickOverlay.id
        blockStart.layoutParams = params

        blockEnd.visibility = View.VISIBLE
        params = blockEnd.layoutParams as ConstraintLayout.LayoutParams
        params.height = clickHeight
        params.startToEnd = clickOverlay.id
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        blockEnd.layoutParams = params
    }

    /**
     * BubbleTutorialRenderer supplies the tail position and message for the button type and its
     * index. The next listener moves through the remaining top bar buttons before handing control
     * over.
     */
    private fun setUpTopBarBubble(buttonType: Int, buttonIndex: Int) {
        val topBarBubbleParams: TopBarBubbleParams =
                BubbleTutorialRenderer(speechBubble.context, TopBarConfiguration.isLoyaltyTopBar())
                        .getTopBarBubbleParams(buttonType, buttonIndex)
        speechBubble.setTailPosition(1, topBarBubbleParams.tailPosition)
        speechBubble.setMessageText(topBarBubbleParams.message)
        speechBubble.nextClickListener = {
            if (++unitsSubstate >= numberOfTopBarButtons) {
                TutorialOverlay.incrementTutorialClick.onClick(it)
            } else {
                showUnitsSubstate()
            }
        }
    }

    /**
     * Opens a tap hole the size of the games button at the left edge. The next button is hidden,
     * so the tutorial moves on only when the hole is tapped. That tap opens page 0 and then passes
     * the click on.
     */
    private fun showCheckGamesState() {
        val button: View =
            (speechBubble.context as Activity).findViewById(TutorialMeasurements.CHECK_GAMES.id)
        // Retries once per message loop pass until the button has a height, with no retry limit.
        if (button.height <= 0) {
            // View not yet laid out
            button.post { showCheckGamesState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(2, 0.1f)
            setBubbleGravity(2, button.height)
            setMessageText(R.string.tutorial_check_games_message, R.string.tutorial_games_name, R.attr.icon_games, true)
            showNextButton(false)
            setGradientBackground(R.attr.tutorialOverlayGradient, R.attr.transparentBackground, R.attr.tutorialGradientStatusBar)
        }
        clickOverlay.apply {
            visibility = View.VISIBLE
            val params: ConstraintLayout.LayoutParams = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                height = button.height
                width = button.width
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            layoutParams = params
            setOnClickListener {
                (context as MainActivity).goToPage(0)
                TutorialOverlay.incrementTutorialClick.onClick(it)
            }
        }
        // Reapplies the same size and left alignment and adds the block strips on either side of
        // the hole.
        setUpBottomClick(button.height, button.width, ALIGN_START)
    }

    /**
     * Like the games step, but the hole is centered and its tap opens page 2.
     */
    private fun showCheckShopState() {
        val button: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.CHECK_SHOP.id)
        if (button.height <= 0) {
            // View not yet laid out
            button.post { showCheckShopState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(2, 0.5f)
            setBubbleGravity(2, button.height)
            setMessageText(R.string.tutorial_check_shop_message, R.string.tutorial_shop_name, R.attr.icon_shop, true)
            showNextButton(false)
            setGradientBackground(R.attr.tutorialOverlayGradient, R.attr.transparentBackground, R.attr.tutorialGradientStatusBar)
        }
        // The listener is set after setUpBottomClick, so it replaces any listener an earlier state
        // left on the shared overlay.
        setUpBottomClick(button.height, button.width, ALIGN_CENTER)
        clickOverlay.setOnClickListener {
            (it.context as MainActivity).goToPage(2)
            TutorialOverlay.incrementTutorialClick.onClick(it)
        }
    }

    /**
     * Baseline shared by every show method. It hides the image bubble, tap hole and all block
     * views, turns off block.allowClicks, shows the speech bubble with its next button, and
     * restores the default next action.
     */
    private fun showDefaults() {
        imageBubble.visibility = View.GONE
        clickOverlay.visibility = View.GONE
        blockStart.visibility = View.GONE
        blockEnd.visibility = View.GONE
        blockTopBar.visibility = View.GONE
        block.allowClicks = false
        speechBubble.apply {
            visibility = View.VISIBLE
            showNextButton(true)
            nextClickListener = { TutorialOverlay.incrementTutorialClick.onClick(it) }
        }
    }

    /**
     * Swaps the speech bubble for the image bubble. It lays a full-width tap overlay with the
     * install button's height and bottom margin over that button's row, so the final tap both
     * installs and finishes the tutorial.
     */
    private fun showFinalState() {
        val installButton: GameDetailsButton =
                (speechBubble.context as Activity).findViewById(R.id.game_details_install_button)
        if (installButton.height <= 0) {
            // View isn't yet laid out
            installButton.post { showFinalState() }
            return
        }

        showDefaults()
        speechBubble.visibility = View.GONE
        imageBubble.apply {
            visibility = View.VISIBLE
            showTitle(false)
            showSkipButton(false)
            setTailPosition(2, 0.5f)
            setMessageText(R.string.tutorial_details_end_message)
            setButtonText(context.getString(R.string.tutorial_details_end_button))
            nextClickListener = { TutorialOverlay.incrementTutorialClick.onClick(it) }
            setGradientBackground(
                R.attr.tutorialOverlayGradient,
                R.attr.transparentBackground,
                R.attr.colorStatusBarPrimary
            )
            setImageResource(R.drawable.tutorial_bear_end)
        }

        clickOverlay.apply {
            visibility = View.VISIBLE
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                height = installButton.height
                width = ConstraintLayout.LayoutParams.MATCH_PARENT
                bottomMargin = (installButton.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
            }
            layoutParams = params
            // Every touch event is passed on to the install button, so the tap still reaches it.
            // The tutorial advances once, on the release.
            setOnTouchListener { _, event ->
                val handled = installButton.onTouchEvent(event)
                // Only the release is forwarded to the tutorial, so a full tap counts once and not
                // for every move event.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    TutorialOverlay.incrementTutorialClick.onClick(this)
                }
                // Returns the install button's result. When the button consumes the gesture, the
                // overlay consumes it too and keeps receiving the later events; when it is false,
                // the overlay's own onTouchEvent runs next.
                handled
            }
        }
    }

    /**
     * Hides the next button, turns on block.allowClicks, shows the top bar cover, and covers the
     * bottom bar using the games button's height as the bar height.
     */
    private fun showGamesState() {
        val button: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.CHECK_GAMES.id)
        if (button.height <= 0) {
            // Haven't been laid out yet
            button.post { showGamesState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(2, 0.5f)
            setBubbleGravity(1, ScreenUtils.getPixels(context, 12))
            setMessageText(R.string.tutorial_games_tab_message, R.string.tutorial_games_name, R.attr.icon_games, true)
            showNextButton(false)
            setGradientBackground(R.attr.tutorialOverlayGradient, R.attr.transparentBackground, R.attr.tutorialGradientStatusBar)
        }
        block.allowClicks = true
        blockTopBar.visibility = View.VISIBLE
        coverBottomBar(button.height)
    }

    /**
     * The bubble offset is the GXP view's screen top plus a third of its height. For example, a
     * top of 400 and a height of 90 give 430.
     */
    private fun showGxpState() {
        val gxp: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.GXP.id)
        if (gxp.height <= 0) {
            // Haven't been laid out yet
            gxp.post { showGxpState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(1, 0.5f)
            setBubbleGravity(1, getLocationTop(gxp) + gxp.height / 3)
            setGradientBackground(R.attr.transparentBackground, R.attr.tutorialOverlayGradient,
                R.attr.colorStatusBarPrimary)
        }
        showGxpSubstate(gxp)
    }

    /**
     * Substate 1 shows the first message, and its next tap moves to substate 2 and redraws against
     * the same view. Substate 2's next tap hands over to incrementTutorialClick.
     */
    private fun showGxpSubstate(b: View) {
        gxpSubstate = gxpSubstate.coerceIn(GXP_SUBSTATE_1, GXP_SUBSTATE_2)
        when (gxpSubstate) {
            GXP_SUBSTATE_1 -> {
                speechBubble.apply {
                    setMessageText(R.string.tutorial_details_gxp_message, R.string.tutorial_details_gxp_name)
                    nextClickListener = {
                        gxpSubstate++
                        showGxpSubstate(b)
                    }
                }
            }
            GXP_SUBSTATE_2 -> {
                speechBubble.apply {
                    setMessageText(R.string.tutorial_details_gxp_message2)
                    nextClickListener = { TutorialOverlay.incrementTutorialClick.onClick(it) }
                }
            }
        }
    }

    /**
     * The offset is the distance from the multiplier's top to the bottom of the screen including
     * the navigation bar. Example: 1920 + 120 - 1500 = 540.
     */
    private fun showPxpState() {
        val multiplier: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.PXP_MULTIPLIER.id)
        if (multiplier.height <= 0) {
            // Haven't been laid out yet
            multiplier.post { showPxpState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(2, 0.5f)
            setMessageText(R.string.tutorial_details_pxp_message, R.string.tutorial_details_pxp_name)

            val screenHeight = ScreenUtils.getScreenHeightPixels(context)
            val bottomBarHeight = ScreenUtils.getNavBarHeight(context as? Activity)
            setBubbleGravity(2, screenHeight + bottomBarHeight - getLocationTop(multiplier))
            setGradientBackground(R.attr.tutorialOverlayGradient, R.attr.transparentBackground, R.attr.colorStatusBarPrimary)
        }
    }

    /**
     * Same covers as the games step, but the next button stays visible and the gradient is
     * reversed.
     */
    private fun showShopState() {
        val button: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.CHECK_GAMES.id)
        if (button.height <= 0) {
            // Haven't been laid out yet
            button.post { showShopState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(1, 0.5f)
            setBubbleGravity(2, ScreenUtils.getPixels(speechBubble.context, 12))
            setMessageText(R.string.tutorial_shop_tab_message, R.string.tutorial_shop_name)
            setGradientBackground(R.attr.transparentBackground, R.attr.tutorialOverlayGradient,
                R.attr.tutorialGradientStatusBar)
        }
        block.allowClicks = true
        blockTopBar.visibility = View.VISIBLE
        coverBottomBar(button.height)
    }

    /**
     * Anchors the bubble at the unit multiplier's screen top. It has no inner substates, so a back
     * press here is not consumed.
     */
    private fun showUnitMultiplierState() {
        val unitMultiplier: View =
                (speechBubble.context as Activity).findViewById(TutorialMeasurements.UNIT_MULTIPLIER.id)
        if (unitMultiplier.height <= 0) {
            unitMultiplier.post { showUnitMultiplierState() }
            return
        }
        showDefaults()
        speechBubble.apply {
            setTailPosition(1, 0.5f)
            setBubbleGravity(1, getLocationTop(unitMultiplier))
            setMessageText(R.string.tutorial_details_um_message, R.string.tutorial_details_um_name)
            setGradientBackground(R.attr.transparentBackground, R.attr.tutorialOverlayGradient, R.attr.colorStatusBarPrimary)
        }
    }

    /**
     * Sets the common bubble offset once, then draws whichever top bar button substate is current.
     */
    private fun showUnitsState() {
        showDefaults()
        speechBubble.apply {
            setBubbleGravity(1, ScreenUtils.getPixels(context, 50))
            setGradientBackground(R.attr.transparentBackground, R.attr.tutorialOverlayGradient, R.attr.colorStatusBarPrimary)
        }
        showUnitsSubstate()
    }

    private fun showUnitsSubstate() {
        // Example: -1 after a back press becomes 0, and 4 after the last next tap becomes 3.
        unitsSubstate = unitsSubstate.coerceIn(0, numberOfTopBarButtons - 1)
        // On the loyalty top bar the list is read one slot further on, so substate 0 uses
        // buttonList[1]. The tail still uses the unshifted substate index.
        val buttonIndex = if (TopBarConfiguration.isLoyaltyTopBar()) unitsSubstate + 1 else unitsSubstate
        setUpTopBarBubble(buttonList[buttonIndex], unitsSubstate)
    }

    /**
     * First step. It shows the titled image bubble with its own next action and a skip action that
     * calls TutorialOverlay.skipTutorial.
     */
    private fun showWelcomeState() {
        showDefaults()
        speechBubble.visibility = View.GONE
        imageBubble.apply {
            visibility = View.VISIBLE
            showTitle(true)
            showSkipButton(false)
            setTailPosition(0, 0.5f)
            setMessageText(R.string.tutorial_intro)
            setButtonText(imageBubble.context.getString(R.string.letsgo_button))
            nextClickListener = { TutorialOverlay.incrementTutorialClick.onClick(it) }
            skipClickListener = { TutorialOverlay.skipTutorial() }
            setGradientBackground(
                R.attr.tutorialWelcomeOverlay,
                R.attr.tutorialWelcomeOverlay,
                R.attr.tutorialWelcomeStatusBar
            )
            setImageResource(R.drawable.tutorial_bear_start)
        }
    }

    /**
     * The alignment codes are read only by setUpBottomClick, and the GXP constants bound
     * gxpSubstate. The public constants name theme attributes that the show methods pass directly
     * to setGradientBackground.
     */
    companion object {

        private const val ALIGN_CENTER = 0

        private const val ALIGN_START = 1

        private const val GXP_SUBSTATE_1 = 1

        private const val GXP_SUBSTATE_2 = 2

        const val clearColor = R.attr.transparentBackground

        const val defaultStatusBar = R.attr.colorStatusBarPrimary

        const val gradientColor = R.attr.tutorialOverlayGradient

        const val gradientStatusBar = R.attr.tutorialGradientStatusBar

        const val welcomeColor = R.attr.tutorialWelcomeOverlay

        const val welcomeStatusBar = R.attr.tutorialWelcomeStatusBar
    }

}

/*
 * Builds and drives a numbered tutorial of speech bubbles and click overlays drawn over the
 * hosting activity, one screen per tutorial state. render() inflates the overlay layout into the
 * activity's tutorial container, binds its child views, then dispatches the state number to one
 * step method. Each step first calls hideAllOverlays() to reset every overlay view, then places
 * the bubble and the blocking or pass-through regions around a target view. Advancing the tutorial
 * always goes through TutorialOverlay.incrementTutorialClick. The top-bar and gxp steps keep their
 * own sub-step counters, which the Next button and onBackPressed() move forward and back.
 */
package com.brinetia.brinetia.viewModel.implementation.tutorial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.sheet.game.GameDetailsBottomSheet
import com.brinetia.brinetia.view.views.game.GameDetailsButton
import com.brinetia.brinetia.view.views.tutorial.BlockView
import com.brinetia.brinetia.view.views.tutorial.ImageSpeechBubble
import com.brinetia.brinetia.view.views.tutorial.SpeechBubbleView
import com.brinetia.brinetia.viewModel.implementation.main.TopBarConfiguration
import com.brinetia.brinetia.viewModel.interfaces.tutorial.Tutorial
import com.brinetia.brinetia.viewModel.renderer.tutorial.BubbleTutorialRenderer

/**
 * Tutorial implementation whose overlay views live in one inflated layout; the lateinit view
 * fields are only valid after render() has inflated and bound it at least once.
 */
@Suppress("MemberVisibilityCanBePrivate")
class BubbleTutorial : Tutorial {

    /**
     * Not read or written anywhere in this class's own code.
     */
    override var bottomSheetRoot: ViewGroup? = null
    /**
     * Container holding the inflated overlay, or null before the first render and after
     * clearTutorial() removes it.
     */
    var tutorialRoot: ViewGroup? = null
    /**
     * Main-thread handler used only for the delayed clear of a previous activity's overlay;
     * clearTutorial() drops everything pending on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stored by setUpInviteDialog() and not read anywhere in this class.
     */
    private var inviteDialogListener: MaterialDialog.SingleButtonCallback? = null
    private val topBarConfiguration = TopBarConfiguration.getConfiguration()
    /**
     * Current top-bar sub-step; kept across render() calls and clamped into 0 until stepCount - 1
     * by showTopBarStep(), so it can briefly sit at -1 or stepCount.
     */
    private var topBarStep = 0
    private val stepCount = 4
    /**
     * Current gxp sub-step, 1 or 2 once clamped; starts at 1 so the first gxp bubble shows the
     * first message.
     */
    private var gxpStep = 1

    private lateinit var imageBubble: ImageSpeechBubble
    private lateinit var speechBubble: SpeechBubbleView
    private lateinit var block: BlockView
    private lateinit var clickOverlay: View
    private lateinit var blockStart: View
    private lateinit var blockEnd: View
    private lateinit var blockTopBar: View

    /**
     * Returns false when the activity has no tutorial container or the state is outside 0 until 9;
     * otherwise shows that step and returns true.
     */
    override fun render(
        activity: Activity,
        tutorialState: Int,
        gameDetailsBottomSheet: GameDetailsBottomSheet?
    ): Boolean {
        // A new overlay is built on first use or when the hosting activity changed, since the
        // bound views belong to one activity's hierarchy.
        if (tutorialRoot == null || tutorialRoot?.context != activity) {
            // The previous activity's overlay is cleared after a short delay
            val oldRoot = tutorialRoot
            oldRoot?.let {
                handler.postDelayed({
                    clearTutorial(it)
                }, 1000L)
            }

            // Without the container there is nowhere to draw, so the caller is told the step was
            // not rendered.
            val container = activity.findViewById<ViewGroup>(R.id.tutorial_container)
                ?: return false

            // Leftover views in the container are removed first; this also resets the status bar
            // and clears every pending handler callback, including a delayed clear posted just
            // above.
            if (container.childCount > 0) {
                clearTutorial(container)
            }

            // With attachToRoot true, inflate() returns the container itself, so tutorialRoot is
            // the container and clearing it empties the whole overlay.
            tutorialRoot =
                LayoutInflater.from(activity).inflate(R.layout.tutorial_bubbles, container, true) as ViewGroup
            bindViews()
        }

        if (tutorialRoot == null) {
            return false
        }

        // Each state maps to exactly one step method; for example state 7 shows the gxp bubble at
        // whatever gxpStep currently holds.
        when (tutorialState) {
            0 -> showWelcomeStep()
            1 -> showTopBarIntro()
            2 -> showCheckShopStep()
            3 -> showShopTabStep()
            4 -> showCheckGamesStep()
            5 -> showGamesTabStep()
            6 -> showUmStep()
            7 -> showGxpStep()
            8 -> showPxpStep()
            9 -> showDetailsEndStep()
            else -> return false
        }

        return true
    }

    override fun onShow() {}

    /**
     * Back navigation only moves within the sub-steps of states 1 and 7; returning false leaves
     * the back press to the caller.
     */
    override fun onBackPressed(): Boolean {
        val currentStep = TutorialOverlay.loadTutorialState()

        return when (currentStep) {
            1 -> previousTopBarStep()
            7 -> previousGxpStep()
            else -> false
        }
    }

    /**
     * Removes every overlay view from the current root and restores the default status bar colour.
     */
    override fun onHide() {
        clearTutorial(tutorialRoot)
    }

    /**
     * The body text is ignored; only the listener is kept.
     */
    override fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?) {
        inviteDialogListener = listener
    }

    /**
     * Shows the image bubble with title and the start image; its button advances the tutorial and
     * the skip button stays hidden.
     */
    private fun showWelcomeStep() {
        hideAllOverlays()

        speechBubble.visibility = View.GONE
        imageBubble.visibility = View.VISIBLE
        imageBubble.showTitle(true)
        imageBubble.showSkipButton(false)
        imageBubble.setTailPosition(0, 0.5f)
        imageBubble.setMessageText(R.string.tutorial_intro)
        imageBubble.setButtonText(imageBubble.context.getString(R.string.letsgo_button))
        imageBubble.setNextClickListener(LetsGoClickListener)
        imageBubble.setSkipClickListener {
            TutorialOverlay.skipTutorial(speechBubble.context)
        }
        imageBubble.setGradientBackground(
            welcomeColor,
            welcomeColor,
            welcomeStatusBar
        )

        imageBubble.setImageResource(R.drawable.tutorial_bear_start)
    }

    /**
     * Sets the bubble placement and background once, then hands over to showTopBarStep(), which
     * only swaps tail and message per sub-step.
     */
    private fun showTopBarIntro() {
        hideAllOverlays()

        val bubbleMargin = ScreenUtils.getPixels(speechBubble.context, 50)
        speechBubble.setBubbleGravity(1, bubbleMargin)
        speechBubble.setGradientBackground(clearColor, gradientColor, defaultStatusBar)

        showTopBarStep()
    }

    /**
     * Highlights the shop tab: the tab area becomes a click overlay and the rest of its row is
     * blocked, so only the tab can be tapped.
     */
    private fun showCheckShopStep() {
        val shopTab = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.CHECK_SHOP.id)
        // Wait until the target view has been laid out
        if (shopTab.height <= 0) {
            // View.post re-runs this step after the next layout pass; it repeats until the tab has
            // a positive height, and the same pattern is used by the other view-targeting steps.
            shopTab.post { showCheckShopStep() }
            return
        }

        hideAllOverlays()
        speechBubble.setTailPosition(2, 0.5f)
        speechBubble.setBubbleGravity(2, shopTab.height)
        speechBubble.setMessageText(
            R.string.tutorial_check_shop_message,
            R.string.tutorial_shop_name,
            R.attr.icon_shop,
            true
        )
        speechBubble.showNextButton(false)
        speechBubble.setGradientBackground(gradientColor, clearColor, gradientStatusBar)

        // Side 0 constrains the overlay to both parent edges, centring it over the shop tab.
        highlightClickOverlay(shopTab.height, shopTab.width, 0)

        // The tap both switches the page and advances the tutorial, so the Next button is hidden
        // for this step.
        clickOverlay.setOnClickListener {
            onCheckShopClick(it)
        }
    }

    /**
     * Lets the user interact with the tab content while the top bar and a row of the tab's height
     * are blocked.
     */
    private fun showShopTabStep() {
        val shopTab = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.CHECK_GAMES.id)
        if (shopTab.height <= 0) {
            shopTab.post { showShopTabStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(1, 0.5f)
        speechBubble.setBubbleGravity(2, ScreenUtils.getPixels(speechBubble.context, 12))
        speechBubble.setMessageText(R.string.tutorial_shop_tab_message, R.string.tutorial_shop_name)
        speechBubble.setGradientBackground(clearColor, gradientColor, gradientStatusBar)

        // block is switched back on here because hideAllOverlays() turned its click allowance off.
        block.setAllowClicks(true)
        blockTopBar.visibility = View.VISIBLE
        alignBlocksToHeight(shopTab.height)
    }

    /**
     * Fills a full-width row of the given height with the two blocks, which are chained to each
     * other instead of around the click overlay, so nothing in that row is tappable.
     */
    private fun alignBlocksToHeight(height: Int) {
        clickOverlay.visibility = View.GONE

        blockStart.visibility = View.VISIBLE
        val blockStartParams = blockStart.layoutParams as ConstraintLayout.LayoutParams
        blockStartParams.height = height
        // Constraint value 0 is ConstraintLayout's parent id, so blockStart starts at the parent
        // start and ends where blockEnd begins.
        blockStartParams.startToStart = 0
        blockStartParams.endToStart = blockEnd.id
        blockStart.layoutParams = blockStartParams

        blockEnd.visibility = View.VISIBLE
        val blockEndParams = blockEnd.layoutParams as ConstraintLayout.LayoutParams
        blockEndParams.height = height
        blockEndParams.startToEnd = blockStart.id
        blockEndParams.endToEnd = 0
        blockEnd.layoutParams = blockEndParams
    }

    /**
     * Highlights the games tab pinned to the start edge; tapping it switches the main page and
     * advances the tutorial.
     */
    private fun showCheckGamesStep() {
        val gamesTab = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.CHECK_GAMES.id)
        if (gamesTab.height <= 0) {
            gamesTab.post { showCheckGamesStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(2, 0.1f)
        speechBubble.setBubbleGravity(2, gamesTab.height)
        speechBubble.setMessageText(
            R.string.tutorial_check_games_message,
            R.string.tutorial_games_name,
            R.attr.icon_games,
            true
        )

        speechBubble.showNextButton(false)
        speechBubble.setGradientBackground(gradientColor, clearColor, gradientStatusBar)

        // The overlay is sized to the tab and pinned to the start edge with no end constraint;
        // highlightClickOverlay() below applies the same size and side again and positions the
        // blocks.
        clickOverlay.visibility = View.VISIBLE
        val params = clickOverlay.layoutParams as ConstraintLayout.LayoutParams
        params.height = gamesTab.height
        params.width = gamesTab.width
        params.startToStart = 0
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        clickOverlay.layoutParams = params

        clickOverlay.setOnClickListener {
            onCheckGamesClick(clickOverlay, it)
        }

        highlightClickOverlay(gamesTab.height, gamesTab.width, 1)
    }

    /**
     * Clamping keeps the index valid after onBackPressed() drove it to -1 or the Next button
     * pushed it to stepCount.
     */
    private fun showTopBarStep() {
        topBarStep = topBarStep.coerceIn(0, stepCount - 1)

        // The loyalty status top bar has one extra leading entry in the configuration
        val configIndex = if (TopBarConfiguration.isLoyaltyStatusTopBar()) topBarStep + 1 else topBarStep

        // Example: on a loyalty top bar with topBarStep 2, configIndex is 3, so the entry at index
        // 3 is shown for sub-step 2.
        showTopBarBubble(topBarConfiguration[configIndex], topBarStep)
    }

    /**
     * The renderer turns a top-bar entry id and sub-step into the tail position and message for
     * the bubble.
     */
    private fun showTopBarBubble(topBarId: Int, step: Int) {
        val renderer = BubbleTutorialRenderer(speechBubble.context, TopBarConfiguration.isLoyaltyStatusTopBar())
        val bubbleParams = renderer.getTopBarBubbleParams(topBarId, step)

        speechBubble.setTailPosition(1, bubbleParams.tailPosition)
        speechBubble.setMessageText(bubbleParams.message)
        // Next walks sub-steps 0 until 3; pressing it on sub-step 3 makes topBarStep 4, which
        // advances the whole tutorial instead of redrawing.
        speechBubble.setNextClickListener {
            topBarStep++
            if (topBarStep >= stepCount) {
                TutorialOverlay.incrementTutorialClick.onClick(it)
            } else {
                showTopBarStep()
            }
        }
    }

    /**
     * Blocks the top bar and a row of the tab's height while leaving the games tab content usable.
     */
    private fun showGamesTabStep() {
        val gamesTab = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.CHECK_GAMES.id)
        if (gamesTab.height <= 0) {
            gamesTab.post { showGamesTabStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(2, 0.5f)
        speechBubble.setBubbleGravity(1, ScreenUtils.getPixels(speechBubble.context, 12))
        speechBubble.setMessageText(
            R.string.tutorial_games_tab_message,
            R.string.tutorial_games_name,
            R.attr.icon_games,
            true
        )
        speechBubble.showNextButton(false)
        speechBubble.setGradientBackground(gradientColor, clearColor, gradientStatusBar)

        block.setAllowClicks(true)
        blockTopBar.visibility = View.VISIBLE
        alignBlocksToHeight(gamesTab.height)
    }

    /**
     * Points the bubble at the view found by the UNIT_MULTIPLIER id, offset by that view's
     * vertical screen position.
     */
    private fun showUmStep() {
        val umMultiplier = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.UNIT_MULTIPLIER.id)
        if (umMultiplier.height <= 0) {
            umMultiplier.post { showUmStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(1, 0.5f)
        speechBubble.setBubbleGravity(1, getYOnScreen(umMultiplier))
        speechBubble.setMessageText(R.string.tutorial_details_um_message, R.string.tutorial_details_um_name)
        speechBubble.setGradientBackground(clearColor, gradientColor, defaultStatusBar)
    }

    /**
     * Offsets the bubble to a third of the way down the target view; for example y 800 and height
     * 90 give 800 + 30 = 830.
     */
    private fun showGxpStep() {
        val gxpMultiplier = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.GXP.id)
        if (gxpMultiplier.height <= 0) {
            gxpMultiplier.post { showGxpStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(1, 0.5f)
        speechBubble.setBubbleGravity(1, (getYOnScreen(gxpMultiplier) + gxpMultiplier.height / 3))
        speechBubble.setGradientBackground(clearColor, gradientColor, defaultStatusBar)
        showGxpMessage(gxpMultiplier)
    }

    /**
     * Shows the message for the current gxp sub-step; sub-step 1's Next moves to sub-step 2 in
     * place, and sub-step 2's Next advances the tutorial.
     */
    private fun showGxpMessage(gxp: View) {
        // Back presses can leave gxpStep at 0, so it is clamped before choosing the message.
        gxpStep = gxpStep.coerceIn(1, 2)

        when (gxpStep) {
            1 -> {
                speechBubble.setMessageText(
                    R.string.tutorial_details_gxp_message,
                    R.string.tutorial_details_gxp_name
                )
                speechBubble.setNextClickListener {
                    gxpStep++
                    showGxpMessage(gxp)
                }
            }

            2 -> {
                speechBubble.setMessageText(R.string.tutorial_details_gxp_message2)
                speechBubble.setNextClickListener(GxpClickListener)
            }
        }
    }

    /**
     * Offsets the bubble by the distance from the target's top to the bottom of the screen
     * including the navigation bar.
     */
    private fun showPxpStep() {
        val pxpMultiplier = (speechBubble.context as Activity).findViewById<View>(TutorialMeasurements.PXP_MULTIPLIER.id)
        if (pxpMultiplier.height <= 0) {
            pxpMultiplier.post { showPxpStep() }
            return
        }

        hideAllOverlays()

        speechBubble.setTailPosition(2, 0.5f)
        speechBubble.setMessageText(
            R.string.tutorial_details_pxp_message,
            R.string.tutorial_details_pxp_name
        )
        // Example: screen height 2000, navigation bar 100 and target y 1500 give an offset of 600.
        speechBubble.setBubbleGravity(
            2,
            (ScreenUtils.getScreenHeightPixels(speechBubble.context) + ScreenUtils.getNavBarHeight(
                speechBubble.context as? Activity
            ) - getYOnScreen(pxpMultiplier))
        )
        speechBubble.setGradientBackground(gradientColor, clearColor, defaultStatusBar)
    }

    /**
     * Final step: the image bubble with the end image, plus a full-width pass-through overlay laid
     * over the install button.
     */
    private fun showDetailsEndStep() {
        val gameDetailsInstall =
            (speechBubble.context as Activity).findViewById<GameDetailsButton>(R.id.game_details_install_button)
        if (gameDetailsInstall.height <= 0) {
            gameDetailsInstall.post { showDetailsEndStep() }
            return
        }

        hideAllOverlays()
        speechBubble.visibility = View.GONE
        imageBubble.visibility = View.VISIBLE
        imageBubble.showTitle(false)
        imageBubble.showSkipButton(false)
        imageBubble.setTailPosition(2, 0.5f)
        imageBubble.setMessageText(R.string.tutorial_details_end_message)
        imageBubble.setButtonText(imageBubble.context.getString(R.string.tutorial_details_end_button))
        imageBubble.setNextClickListener(DetailsEndClickListener)
        imageBubble.setGradientBackground(gradientColor, clearColor, defaultStatusBar)

        imageBubble.setImageResource(R.drawable.tutorial_bear_end)

        // The overlay takes the button's height and bottom margin so it covers the button exactly.
        clickOverlay.visibility = View.VISIBLE
        val params = clickOverlay.layoutParams as ConstraintLayout.LayoutParams
        params.height = gameDetailsInstall.height
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.bottomMargin = (gameDetailsInstall.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        clickOverlay.layoutParams = params

        // Touches on the overlay are forwarded to the install button underneath; the tutorial
        // advances once, on the release.
        clickOverlay.setOnTouchListener { _, event ->
            val handled = gameDetailsInstall.onTouchEvent(event)
            // Any ACTION_UP on the overlay advances the tutorial, whatever the button did with the
            // touch.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                TutorialOverlay.incrementTutorialClick.onClick(clickOverlay)
            }
            return@setOnTouchListener handled
        }
    }

    /**
     * Returns false once sub-step 0 is passed, letting the back press fall through; topBarStep is
     * then -1 until the next clamp.
     */
    private fun previousTopBarStep(): Boolean {
        topBarStep--
        return when {
            topBarStep < 0 -> false
            else -> {
                showTopBarStep()
                true
            }
        }
    }

    /**
     * Going back from gxp sub-step 2 re-runs the whole gxp step so the bubble is repositioned and
     * shows message 1.
     */
    private fun previousGxpStep(): Boolean {
        gxpStep--
        return when {
            gxpStep < 1 -> false
            else -> {
                showGxpStep()
                true
            }
        }
    }

    /**
     * The view's context must be MainActivity, otherwise the cast throws; page 2 is opened before
     * the tutorial advances.
     */
    private fun onCheckShopClick(clickedView: View) {
        (clickedView.context as MainActivity).goToPage(2)
        TutorialOverlay.incrementTutorialClick.onClick(clickedView)
    }

    /**
     * Switches to page 0 using the overlay's context, then reports the click with the view the
     * listener received.
     */
    private fun onCheckGamesClick(clickedView: View, v: View) {
        (clickedView.context as MainActivity).goToPage(0)
        TutorialOverlay.incrementTutorialClick.onClick(v)
    }

    /**
     * Restores the default status bar, empties the given root and forgets it only if it is the
     * current root, so a delayed clear of an old activity's root leaves a newer root in place.
     */
    private fun clearTutorial(root: ViewGroup?) {
        ScreenUtils.setStatusBarColor(root?.context as Activity?, defaultStatusBar)
        root?.removeAllViews()

        if (tutorialRoot == root) {
            tutorialRoot = null
        }

        // Drops every pending callback on this handler, not only ones tied to the cleared root.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Returns the view's top edge in screen coordinates, which includes the status bar area.
     */
    private fun getYOnScreen(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[1]
    }

    /**
     * Makes a row of the given height in which only the click overlay passes taps, with blocks
     * filling the space before and after it.
     */
    private fun highlightClickOverlay(height: Int, width: Int, side: Int) {
        clickOverlay.visibility = View.VISIBLE
        val params = clickOverlay.layoutParams as ConstraintLayout.LayoutParams
        params.height = height
        params.width = width
        params.bottomMargin = 0
        // Any side other than 0 or 1 keeps the overlay's previous horizontal constraints.
        when (side) {
            0 -> {
                params.startToStart = 0
                params.endToEnd = 0
            }

            1 -> {
                params.startToStart = 0
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
        }
        clickOverlay.layoutParams = params

        // blockStart runs from the parent start to the overlay's start edge and blockEnd from the
        // overlay's end edge to the parent end.
        blockStart.visibility = View.VISIBLE
        val blockStartParams = blockStart.layoutParams as ConstraintLayout.LayoutParams
        blockStartParams.height = height
        blockStartParams.startToStart = 0
        blockStartParams.endToStart = clickOverlay.id
        blockStart.layoutParams = blockStartParams

        blockEnd.visibility = View.VISIBLE
        val blockEndParams = blockEnd.layoutParams as ConstraintLayout.LayoutParams
        blockEndParams.height = height
        blockEndParams.startToEnd = clickOverlay.id
        blockEndParams.endToEnd = 0
        blockEnd.layoutParams = blockEndParams
    }

    /**
     * Resets every step to the plain speech bubble with a visible Next button that advances the
     * tutorial; steps then switch on only the views they need.
     */
    private fun hideAllOverlays() {
        imageBubble.visibility = View.GONE
        clickOverlay.visibility = View.GONE
        blockStart.visibility = View.GONE
        blockEnd.visibility = View.GONE
        blockTopBar.visibility = View.GONE

        // Blocking clicks is the default; the tab steps turn it back on explicitly.
        block.setAllowClicks(false)

        speechBubble.visibility = View.VISIBLE
        speechBubble.showNextButton(true)
        speechBubble.setNextClickListener(TutorialClickListener)
    }

    /**
     * Must run after each inflation, since the lateinit fields would otherwise still point at the
     * previous activity's views.
     */
    private fun bindViews() {
        tutorialRoot?.apply {
            imageBubble = findViewById(R.id.image_bubble)
            speechBubble = findViewById(R.id.speech_bubble)
            block = findViewById(R.id.block_overlay)
            clickOverlay = findViewById(R.id.invisible_click)
            blockStart = findViewById(R.id.block_start)
            blockEnd = findViewById(R.id.block_end)
            blockTopBar = findViewById(R.id.block_top_bar)
        }
    }

    /**
     * Default Next action, installed by hideAllOverlays().
     */
    private object TutorialClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TutorialOverlay.incrementTutorialClick.onClick(v)
        }
    }

    /**
     * Button action of the welcome step.
     */
    private object LetsGoClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TutorialOverlay.incrementTutorialClick.onClick(v)
        }
    }

    /**
     * Button action of gxp sub-step 2.
     */
    private object GxpClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TutorialOverlay.incrementTutorialClick.onClick(v)
        }
    }

    /**
     * Button action of the final step.
     */
    private object DetailsEndClickListener : (View) -> Unit {
        override fun invoke(v: View) {
            TutorialOverlay.incrementTutorialClick.onClick(v)
        }
    }

    /**
     * Theme attribute ids, not colour values, passed to the bubbles and to
     * ScreenUtils.setStatusBarColor().
     */
    companion object {
        const val defaultStatusBar: Int = R.attr.colorStatusBarPrimary

        const val gradientColor: Int = R.attr.tutorialOverlayGradient

        const val gradientStatusBar: Int = R.attr.tutorialGradientStatusBar

        const val welcomeColor: Int = R.attr.tutorialWelcomeOverlay

        const val welcomeStatusBar: Int = R.attr.tutorialWelcomeStatusBar

        const val clearColor: Int = R.attr.transparentBackground
    }
}

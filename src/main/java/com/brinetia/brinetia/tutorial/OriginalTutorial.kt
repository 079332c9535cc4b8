/*
 * Runs a numbered, step-by-step tutorial overlay on top of an activity's tutorial container.
 * render keeps one inflated overlay root per activity and switches on the step number: step 0
 * fills the screen with a welcome page, and steps 1 to 9 each pass a text, a TutorialMeasurements
 * target and a click listener to setUpIdView. setUpIdView finds the target view, cuts a hole
 * around it and positions the blocks, instruction text, arrow, progress image and buttons inside
 * the reused root. The root and the invite text and callback (stored by setUpInviteDialog, read at
 * step 1) are the only state kept between calls, and destroyTutorial clears the root and restores
 * the status bar colour.
 */
package com.brinetia.brinetia.tutorial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.PredefinedDialogs
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.gameviews.GameDetailsViewPager
import com.brinetia.brinetia.imageutils.CircleCount
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.BlockView
import com.brinetia.brinetia.views.HoleView

/**
 * Holds at most one overlay root, tied to the activity it was inflated for; every step reuses that
 * root, so any layout setting a step leaves unchanged carries over from the step before.
 */
internal class OriginalTutorial : Tutorial {
    /**
     * Null until render inflates the overlay and again after destroyTutorial removes it; its
     * context decides whether render must inflate a fresh overlay.
     */
    private var tutorialRoot: ViewGroup? = null
    /**
     * destroyTutorial clears every callback and message queued on this handler.
     */
    private val handler = Handler()
    /**
     * Invite text and callback stored by setUpInviteDialog; while the callback is non-null, the
     * step 1 click opens the invite dialog first.
     */
    private var inviteBody = ""
    private var inviteListener: MaterialDialog.SingleButtonCallback? = null

    /**
     * Always returns false, whatever the current step.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * The root's context is cast to Activity, so with no root yet a null activity is passed to
     * setStatusBarColor.
     */
    override fun onShow() {
        ScreenUtils.setStatusBarColor(
            tutorialRoot?.context as Activity?,
            R.attr.colorStatusBarTutorial
        )
    }

    /**
     * Passing the current root also resets tutorialRoot to null, so the next render inflates a
     * fresh overlay.
     */
    override fun onHide() {
        destroyTutorial(tutorialRoot)
    }

    /**
     * Returns true only when the step was drawn; false for no logged-in user, no tutorial
     * container, step 5 with no games, a target view that cannot be found, or a step number
     * outside 0 to 9.
     */
    override fun render(activity: Activity, tutorialState: Int): Boolean {
        val user = UserManager.localUser() ?: return false // can't show tutorial with no user logged in
        // Inflates again when there is no root yet or the root was built for another activity,
        // e.g. after moving from MainActivity to GameDetails.
        if (tutorialRoot == null || tutorialRoot!!.context != activity) {
            if (tutorialRoot != null) {
                val copyofreftoroot = tutorialRoot
                // The old root belongs to a different activity, so it is torn down a second later
                // rather than at once. It is posted on its own handler so that the callbacks
                // cleared by destroyTutorial do not include this delayed one, and is skipped if
                // that root has become the tutorial root again by then.
                Handler().postDelayed({ if (copyofreftoroot != tutorialRoot) destroyTutorial(copyofreftoroot) }, 1000)
            }
            val container = activity.findViewById<ViewGroup>(R.id.tutorial_container)
            if (container == null) { // not even the container is available
                return false
            }
            // Only the first child is destroyed; destroyTutorial removes that child's views and
            // leaves tutorialRoot alone unless the child is the current root.
            if (container.childCount > 0) { // has children. Can happen if tutorial has already been added before
                val tryTutorial = container.getChildAt(0) as ViewGroup
                destroyTutorial(tryTutorial)
            }
            // With attachToRoot set to true, inflate returns the container itself, so tutorialRoot
            // is the container and later lookups search the inflated layout inside it.
            tutorialRoot =
                LayoutInflater.from(activity).inflate(R.layout.tutorial, container, true) as ViewGroup
        }
        // A non-null local copy the click listeners below can capture even if tutorialRoot is
        // later reset.
        val oRoot = tutorialRoot ?: return false
        val text: SpannableString
        val measure: TutorialMeasurements
        val showNext: Boolean
        val listener: View.OnClickListener?
        val small: Boolean
        // Each case from 1 to 9 assigns the five values above and returns whatever setUpIdView
        // reports.
        return when (tutorialState) {
            // Step 0 uses a separate full-screen layout with no highlighted target.
            0 -> {
                getWelcomeView(activity, oRoot)
            }
            1 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_units),
                    activity.getString(R.string.units)
                )
                measure = TutorialMeasurements.UNITS
                showNext = true
                // Step 1: the next button carries this listener because small is false.
                listener = object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The first tap while an invite is pending shows the invite dialog instead
                        // of the normal step click.
                        if (inviteListener != null) {
                            val tv = oRoot.findViewById<TextView>(R.id.tutorial_text)
                            // The instruction text is blanked and the arrow hidden before the
                            // dialog opens.
                            tv.text = ""
                            val arrow = oRoot.findViewById<View>(R.id.tutorial_arrow)
                            arrow.visibility = View.INVISIBLE
                            val d = PredefinedDialogs.getSuccessDialog(view.context)
                                .setTitle(view.context.getString(R.string.invite_bonus))
                                .setDescription(inviteBody)
                                .setPositiveText(view.context.getString(R.string.sweet_confirm))
                                .onPositive(inviteListener!!)
                            // When show returns a dialog, the shared click listener is not called
                            // from here; only a null result falls through to it.
                            if (d.show() != null) {
                                return
                            }
                        }
                        // The shared TutorialOverlay listener that all steps 1 to 9 except step 5
                        // eventually call.
                        TutorialOverlay.incrementTutorialClick.onClick(view)
                    }
                }
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Step 2: small is true, so the tap target is laid over the highlighted view itself
            // and no next button is shown.
            2 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_check_shop),
                    activity.getString(R.string.reward_shop)
                )
                measure = TutorialMeasurements.CHECK_SHOP
                showNext = false
                listener = View.OnClickListener { view ->
                    val context = view.context
                    // From any other activity the tap does nothing, not even the shared click.
                    if (context !is MainActivity) {
                        return@OnClickListener
                    }
                    // Page 2 of MainActivity is opened before the shared click runs.
                    context.goToPage(2)
                    TutorialOverlay.incrementTutorialClick.onClick(view)
                }
                small = true
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Step 3 only explains the shop and moves on through the next button.
            3 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_shop),
                    activity.getString(R.string.reward_shop)
                )
                measure = TutorialMeasurements.SHOP
                showNext = true
                listener = TutorialOverlay.incrementTutorialClick
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Step 4: like step 2, but the tap opens page 0 of MainActivity.
            4 -> {
                text = SpannableString(activity.getString(R.string.tutorial_check_games))
                measure = TutorialMeasurements.CHECK_GAMES
                showNext = false
                listener = View.OnClickListener { view ->
                    val context = view.context
                    if (context !is MainActivity) {
                        return@OnClickListener
                    }
                    context.goToPage(0)
                    TutorialOverlay.incrementTutorialClick.onClick(view)
                }
                small = true
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Step 5: the game list target with no listener and no next button.
            5 -> {
                if (GameManager.getInstance().numberOfGames <= 0) {
                    return false // skip if no games loaded/available
                }
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_pick_game),
                    activity.getString(R.string.tutorial_games)
                )
                measure = TutorialMeasurements.GAMES
                showNext = false
                // With a null listener and small false, neither overlay button gets a listener,
                // and the arrow bounces.
                listener = null
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Steps 6 to 9 only explain their target and use the next button with the shared
            // click.
            6 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_unit_multiplier),
                    activity.getString(R.string.units)
                )
                measure = TutorialMeasurements.UNIT_MULTIPLIER
                showNext = true
                listener = TutorialOverlay.incrementTutorialClick
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            7 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_gxp),
                    activity.getString(R.string.gxp)
                )
                measure = TutorialMeasurements.GXP
                showNext = true
                listener = TutorialOverlay.incrementTutorialClick
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            // Reuses the GXP target from step 7 with a second text, bolding the units term
            // instead.
            8 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_gxp2),
                    activity.getString(R.string.units)
                )
                measure = TutorialMeasurements.GXP
                showNext = true
                listener = TutorialOverlay.incrementTutorialClick
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            9 -> {
                text = StringHelper.insertBoldString(
                    activity,
                    activity.getString(R.string.tutorial_pxp_multiplier),
                    activity.getString(R.string.pxp)
                )
                measure = TutorialMeasurements.PXP_MULTIPLIER
                showNext = true
                listener = TutorialOverlay.incrementTutorialClick
                small = false
                setUpIdView(
                    activity,
                    oRoot,
                    text,
                    measure,
                    getTutorialCircles(),
                    showNext,
                    listener,
                    small
                )
            }
            else -> false
        }
    }

    /**
     * A null body is stored as an empty string; a null listener turns the step 1 invite dialog
     * off.
     */
    override fun setUpInviteDialog(body: String?, listener: MaterialDialog.SingleButtonCallback?) {
        inviteBody = body ?: ""
        inviteListener = listener
    }

    /**
     * Returns false without a logged-in user; otherwise it turns the overlay into a full-screen
     * welcome page and clears the parts a highlight step would have set.
     */
    private fun getWelcomeView(context: Context, root: View): Boolean {
        val user = UserManager.localUser()
        if (user != null) {
            val welcome = root.findViewById<TextView>(R.id.tutorial_welcome)
            welcome.visibility = View.VISIBLE
            welcome.text = StringHelper.insertString(
                context.getString(R.string.tutorial_welcome),
                user.name
            )
            val hole = root.findViewById<BlockView>(R.id.tutorial_block)
            // The top block is stretched to the full parent height, covering the whole screen.
            val tutBack = hole.layoutParams
            tutBack.height = ViewGroup.LayoutParams.MATCH_PARENT
            hole.layoutParams = tutBack
            val intro = root.findViewById<TextView>(R.id.tutorial_intro)
            intro.visibility = View.VISIBLE
            intro.text = context.getString(R.string.tutorial_intro)
            val next = root.findViewById<TextView>(R.id.tutorial_next)
            next.visibility = View.VISIBLE
            next.text = context.getString(R.string.letsgo_button)
            showSkip(root)
            val progressImage = root.findViewById<ImageView>(R.id.tutorial_progress)
            val dots = getTutorialCircles()
            // Width example: 5 circles give 5*10 + 4 + 4*7 = 82, which getPixels converts;
            // getTutorialCircles returns null here, so this branch never runs.
            val lp = progressImage.layoutParams as RelativeLayout.LayoutParams
            if (dots != null) {
                progressImage.visibility = View.VISIBLE
                val totalCircles = dots.totalCircles
                lp.width = ScreenUtils.getPixels(
                    context,
                    totalCircles * CALCULATED_CIRCLE_WIDTH +
                            CALCULATED_CIRCLE_PADDING +
                            (totalCircles - 1) *
                            CALCULATED_CIRCLE_SPACE
                )
                progressImage.layoutParams = lp
                progressImage.setImageDrawable(dots)
            }
            // The arrow animation is stopped too, since a hidden view could keep a bounce from an
            // earlier step.
            val arrow = root.findViewById<View>(R.id.tutorial_arrow)
            arrow.clearAnimation()
            arrow.visibility = View.GONE
            val textBack = root.findViewById<View>(R.id.tutorial_text)
            textBack.visibility = View.GONE
            val btn = root.findViewById<View>(R.id.tutorial_button)
            btn.setOnClickListener(null)
            val holeView = root.findViewById<HoleView>(R.id.tutorial_back)
            // All-zero parameters leave no hole cut in the backdrop.
            holeView.setParameters(0, 0, 0, 0)
            holeView.invalidate()
            val btnNext = root.findViewById<View>(R.id.tutorial_next_button)
            btnNext.visibility = View.VISIBLE
            // On the welcome page the next button is the only way forward, through the shared
            // listener.
            btnNext.setOnClickListener(TutorialOverlay.incrementTutorialClick)
            return true
        }
        return false
    }

    /**
     * Returns false only when a target id is given but no view is found; otherwise it lays out
     * hole, blocks, tap target, text, arrow and progress for the given target.
     */
    private fun setUpIdView(
        activity: Activity,
        root: View,
        text: SpannableString,
        id: TutorialMeasurements,
        dots: CircleCount?,
        showNext: Boolean,
        listener: View.OnClickListener?,
        small: Boolean
    ): Boolean {
        // The lookup depends on the target and the activity: id 0 means no view; in GameDetails
        // the id is searched inside the recycler item at recyclerPosition, which is null while
        // that item is not laid out; a negative tabPosition means a plain id lookup; otherwise the
        // id must be a TabLayout whose first child holds the tab at tabPosition.
        val view: View? = when {
            id.id == 0 ->
                null //special case for no id. We default to full screen

            activity is GameDetails -> {
                val viewPager: GameDetailsViewPager? = activity.getViewPager()
                val gameDetailsFragment: Fragment? = viewPager?.gameDetailsFragment
                val recyclerView =
                    gameDetailsFragment?.view?.findViewById<RecyclerView>(R.id.content_view)
                recyclerView?.layoutManager?.findViewByPosition(id.recyclerPosition)
                    ?.findViewById<View>(id.id)
            }
            id.tabPosition < 0 -> {
                activity.findViewById<View>(id.id)
            }
            else -> {
                ((activity.findViewById<View>(id.id) as? TabLayout)?.getChildAt(0) as? ViewGroup)
                    ?.getChildAt(id.tabPosition)
            }
        }
        return if (id.id != 0 && view == null) {
            // No view when there should be one is an error, non recoverable
            false
        } else {
            // Without a view the location stays at 0,0 and the fallback sizes below are used
            // instead.
            val loc = intArrayOf(0, 0)
            view?.getLocationOnScreen(loc)
            val holeSize = ScreenUtils.getPixels(activity, HOLE_PADDING)
            val screenWidth = ScreenUtils.getScreenWidthPixels(activity)
            val screenHeight = ScreenUtils.getScreenHeightPixels(activity)
            val statusHeight = ScreenUtils.getStatusBarHeight(activity)
            // From here on, height holds the hole's top edge and y holds the hole's height, as
            // their later use for topMargin and height shows.
            val height: Int
            val x: Int
            val y: Int
            val width: Int
            // Fallback hole: full screen width minus padding on both sides, with top and height
            // taken from the TutorialMeasurements values.
            if (view == null) {
                height = id.getTop(activity)
                x = holeSize
                y = screenHeight - ScreenUtils.getPixels(activity, id.height)
                width = screenWidth - holeSize * 2
            } else {
                // The padding is skipped only for a tab whose width plus padding on both sides
                // fits the screen; e.g. a 300 px tab with 10 px padding on a 1080 px screen gets a
                // hole exactly its size, while a non-tab target always gets the padding.
                val needsExpand =
                    !(id.tabPosition != -1 && view.measuredWidth + holeSize * 2 < screenWidth)
                // Screen coordinates are shifted up by the status bar height so they are measured
                // from below the status bar.
                height = loc[1] - statusHeight - if (needsExpand) holeSize else 0
                x = loc[0] - if (needsExpand) holeSize else 0
                y = view.measuredHeight + if (needsExpand) 2 * holeSize else 0
                // A wide target ignores the view's width and spans the screen minus padding on
                // both sides.
                width = if (!id.wide) view.measuredWidth + if (needsExpand) holeSize * 2 else 0 else screenWidth - holeSize * 2
            }
            val hole = root.findViewById<HoleView>(R.id.tutorial_back)
            // The arguments are passed as top, left, width and height.
            hole.setParameters(height, x, width, y)
            val tutBlock = root.findViewById<BlockView>(R.id.tutorial_block)
            val tutBack = tutBlock.layoutParams
            // A block height of 0 means no fixed height, so the top block fills its parent.
            tutBack.height = if (id.getBlockHeight(activity) != 0) {
                id.getBlockHeight(activity)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            tutBlock.layoutParams = tutBack
            val tutBlockBottom = root.findViewById<BlockView>(R.id.tutorial_bottom_block)
            val tutBackBottom = tutBlockBottom.layoutParams
            // A bottom block height of 0 collapses the bottom block.
            tutBackBottom.height = if (id.getBottomBlockHeight(activity) != 0) {
                id.getBottomBlockHeight(activity)
            } else {
                0
            }
            tutBlockBottom.layoutParams = tutBackBottom
            val btnView = root.findViewById<View>(R.id.tutorial_button)
            val btnNext = root.findViewById<View>(R.id.tutorial_next_button)
            // A small step moves the transparent tap target onto the hole, so tapping the
            // highlighted view triggers the listener, and the next button's listener is removed;
            // other steps do the reverse.
            if (small) {
                btnView.setOnClickListener(listener)
                val btLayoutParams = btnView.layoutParams as ViewGroup.MarginLayoutParams
                btLayoutParams.width = width
                btLayoutParams.height = y
                btLayoutParams.topMargin = height
                btLayoutParams.leftMargin = x
                btnView.layoutParams = btLayoutParams
                btnNext.setOnClickListener(null)
            } else {
                btnView.setOnClickListener(null)
                btnNext.setOnClickListener(listener)
            }
            val tutorialText = root.findViewById<TextView>(R.id.tutorial_text)
            tutorialText.visibility = View.VISIBLE
            tutorialText.text = text
            val tparams = tutorialText.layoutParams as RelativeLayout.LayoutParams
            // Only alignments 0, 1 and 2 are handled; any other value keeps the gravity and
            // centring rule left by the previous step.
            when(id.alignment) {
                0 -> {
                    tutorialText.gravity = Gravity.START
                    tparams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }
                1 -> {
                    tutorialText.gravity = Gravity.CENTER
                    tparams.addRule(RelativeLayout.CENTER_HORIZONTAL)
                }
                2 -> {
                    tutorialText.gravity = Gravity.END
                    tparams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0)
                }
            }
            // A non-zero direction puts the text above the arrow, with a bottom margin built from
            // the arrow height, twice the spacing and the hole's top; direction 0 puts it below
            // the arrow.
            if (id.direction != 0) {
                tparams.addRule(RelativeLayout.BELOW, 0)
                tparams.addRule(RelativeLayout.ABOVE, R.id.tutorial_arrow)
                tparams.bottomMargin =
                    ScreenUtils.getPixels(activity, ARROW_HEIGHT) - height + ScreenUtils.getPixels(
                        activity,
                        ARROW_SPACING
                    ) * 2
                tparams.topMargin = 0
            } else {
                tparams.addRule(RelativeLayout.BELOW, R.id.tutorial_arrow)
                tparams.addRule(RelativeLayout.ABOVE, 0)
                tparams.topMargin = ScreenUtils.getPixels(activity, ARROW_SPACING)
                tparams.bottomMargin = 0
            }
            tutorialText.layoutParams = tparams
            // set up pointing arrow
            val arrow = root.findViewById<ImageView>(R.id.tutorial_arrow)
            // Each step sets the arrow drawable again, because the welcome page hides the arrow
            // and step 1 may hide it too.
            arrow.setImageDrawable(activity.createDrawable(R.attr.icon_tut_arrow))
            arrow.visibility = View.VISIBLE
            val lp = arrow.layoutParams as RelativeLayout.LayoutParams
            val halfArrowWidth = ScreenUtils.getPixels(activity, ARROW_WIDTH)
            val arrowSpacing = ScreenUtils.getPixels(activity, ARROW_SPACING)
            // For a target wider than half the screen, alignment 0 places the arrow around the
            // first quarter of the width and alignment 2 around the third quarter; otherwise it is
            // centred over the hole, e.g. x 100, width 200 and halfArrowWidth 60 give 100 + 100 -
            // 30 = 170.
            lp.leftMargin = when {
                width > screenWidth / 2 && id.alignment == 0 ->
                    screenWidth / 4 - halfArrowWidth
                width > screenWidth / 2 && id.alignment == 2 ->
                    screenWidth * 3 / 4 - halfArrowWidth
                else ->
                    x + width / 2 - halfArrowWidth / 2
            }
            // Direction 0 puts the arrow below the hole (top plus hole height plus spacing); any
            // other direction puts it above the hole's top.
            lp.topMargin = if (id.direction == 0) {
                height + y + arrowSpacing
            } else {
                height - ScreenUtils.getPixels(activity, ARROW_HEIGHT) -
                        arrowSpacing
            }
            arrow.layoutParams = lp
            // Only direction 1 turns the arrow upside down.
            arrow.rotation = if (id.direction == 1) 180f else 0f
            // animate if next button isn't displayed, otherwise arrow is static
            if (!small && listener != null || CommunicationManager.isRunningTest()) {
                arrow.clearAnimation()
            } else {
                val animation = AnimationUtils.loadAnimation(activity, R.anim.bounce)
                arrow.startAnimation(animation)
            }
            // set up progress
            val dotsImage = root.findViewById<ImageView>(R.id.tutorial_progress)
            // Every caller here passes getTutorialCircles(), which returns null, so the progress
            // image is always hidden.
            if (dots != null && dots.totalCircles > 0) {
                dotsImage.visibility = View.VISIBLE
                val totalCircles = dots.totalCircles
                val lp2 = dotsImage.layoutParams as RelativeLayout.LayoutParams
                lp2.width = ScreenUtils.getPixels(
                    activity,
                    totalCircles * CALCULATED_CIRCLE_WIDTH +
                            CALCULATED_CIRCLE_PADDING +
                            (totalCircles - 1) * CALCULATED_CIRCLE_SPACE
                )
                dotsImage.layoutParams = lp2
                dotsImage.setImageDrawable(dots)
            } else {
                dotsImage.visibility = View.GONE
            }
            val next = root.findViewById<TextView>(R.id.tutorial_next)
            // The next text view stays visible either way; only its text and the next button's
            // visibility change.
            if (showNext) {
                btnNext.visibility = View.VISIBLE
                next.text = next.context.getString(R.string.next_button)
            } else {
                // hide any previous text we might have for next (for welcome overlay),
                // but we keep it visible because we use it for skip/next
                next.text = ""
                btnNext.visibility = View.GONE
            }
            // Hides the welcome and intro text left visible by step 0.
            root.findViewById<View>(R.id.tutorial_welcome).visibility = View.GONE
            root.findViewById<View>(R.id.tutorial_intro).visibility = View.GONE
            // Both views are redrawn so the hole reflects the new parameters.
            root.invalidate()
            hole.invalidate()
            // Clears the skip text and listener left by the welcome page but does not change its
            // visibility.
            hideSkip(root)
            true
        }
    }

    /**
     * This tutorial has no progress dots, so every progress branch that needs a CircleCount is
     * skipped.
     */
    private fun getTutorialCircles(): CircleCount? {
        return null // no circles on original
    }

    /**
     * A missing skip view is ignored.
     */
    private fun hideSkip(root: View) {
        val skip = root.findViewById<TextView>(R.id.tutorial_skip)
        if (skip != null) {
            skip.text = ""
            skip.setOnClickListener(null)
        }
    }

    /**
     * The skip view is shown only from the welcome page, and a tap calls
     * TutorialOverlay.skipTutorial.
     */
    private fun showSkip(root: View) {
        val skip = root.findViewById<TextView>(R.id.tutorial_skip)
        if (skip != null) {
            skip.visibility = View.VISIBLE
            skip.setText(R.string.skip_button)
            skip.setOnClickListener { TutorialOverlay.skipTutorial() }
        }
    }

    /**
     * Works on any root, not only the current one: it restores the primary status bar colour
     * through the root's activity, removes the root's children and clears this class's handler.
     */
    fun destroyTutorial(root: ViewGroup?) {
        ScreenUtils.setStatusBarColor(root?.context as Activity?, R.attr.colorStatusBarPrimary)
        root?.removeAllViews()
        // When an older root is destroyed, the current tutorialRoot is kept.
        if (tutorialRoot == root) {
            tutorialRoot = null
        }
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Sizes passed to ScreenUtils.getPixels before use; the three CALCULATED values feed the
     * progress image width formula.
     */
    companion object {
        private const val FIRST_SECTION = 7
        private const val HOLE_PADDING = 5
        private const val CIRCLE_SPACING = 5
        private const val CIRCLE_SIZE = 3.5f
        private const val ARROW_WIDTH = 21
        private const val ARROW_HEIGHT = 30
        private const val ARROW_SPACING = 15
        private const val CALCULATED_CIRCLE_PADDING = 4
        private const val CALCULATED_CIRCLE_SPACE = 7
        private const val CALCULATED_CIRCLE_WIDTH = 10
    }
}

/*
 * Shows one contest's details: prize image, countdown, description, a join or pay button, the
 * entry criteria or the entry fee, a terms link and an optional loyalty bonus line. onCreateView
 * looks the contest up in ContestManager by the "contest_id" argument and picks the paid or free
 * layout; onViewCreated then fills that layout through the setUp methods. The contest and isFee
 * fields are read by every setUp method. After a successful join or payment, the button callback
 * reloads the contest and reruns the description, button and criteria setup, so the screen follows
 * the new user state. Criteria rows open explanation dialogs whose buttons share an invite link or
 * open MainActivity.
 */
package com.brinetia.brinetia.contests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.bonus.invite.InviteHelper
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.extensions.getResourceId
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ProgressRingDrawable
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.loyaltystatus.LoyaltyStatusManager
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.more.WebActivity
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.ShrinkableConstraintLayout
import com.brinetia.brinetia.views.pressableviews.PressableButton
import java.util.ArrayList

/**
 * Displays specific information about a contest
 */
class FragmentContestDetails : Fragment() {
    companion object {
        /**
         * Both sizes go through ScreenUtils.getPixels before they are passed to the
         * ProgressRingDrawable built in setUpCriteriaItem.
         */
        private const val PROGRESS_WIDTH = 3f
        private const val PROGRESS_LENGTH = 15f
    }

    /**
     * This stays null when ContestManager finds no match, and every read is null-safe, so the
     * screen falls back to defaults: the chest image, a cost of 0, and the locked button branch
     * for a null userState.
     */
    private var contest: Contest? = null

    /**
     * Set once in onCreateView and never recomputed after a reload, because the inflated layout
     * cannot change; setUpCriteriaList uses it to show the fee views instead of the criteria rows.
     */
    private var isFee: Boolean = false

    /**
     * Holds the only running countdown; setUpTimer cancels it before it creates a replacement, and
     * onDestroyView clears it.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The lookup happens here rather than in onViewCreated because the layout choice below
        // depends on the contest's fee type.
        contest = ContestManager.getContestById(arguments?.getString("contest_id") ?: "")
        isFee = contest?.isUnitFee() == true
        // The two layouts hold different views: setUpFee reads the fee views only when isFee is
        // set, and otherwise the three criteria rows are read.
        return inflater.inflate(
            if (isFee) R.layout.fragment_paid_contest_details else R.layout.fragment_contest_details,
            container, false
        )
    }

    override fun onDestroyView() {
        // The countdown writes into this view, so it stops with it; onViewCreated starts it again.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here as well; onDestroyView has normally stopped the countdown already.
        timer?.cancel()
    }

    /**
     * The setup order matters only in that setUpImage also starts the countdown; the loyalty bonus
     * line is filled only while the "loyalty_status" feature is enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpImage(view)
        setUpDescription(view)
        setUpButton(view)
        setUpCriteriaList(view)
        setUpTermsAndConditions(view)
        if (FeatureManager.checkEnabled("loyalty_status")) {
            setUpContestBonusUnits(view)
        }
    }

    private fun setUpImage(view: View) {
        val imageView = view.findViewById<ImageView>(R.id.prize_image)
        // Unit prizes and contests without an image URL get the bundled chest drawable; only the
        // other contests load a remote image.
        if (contest?.isUnitPrize() == true || contest?.prizeImage.isNullOrEmpty()) {
            imageView.setImageResource(R.drawable.units_chest)
        } else {
            // Clears any earlier drawable before ImageHelper loads the prize URL into the same
            // view.
            imageView.setImageDrawable(null)
            contest?.let { ImageHelper.displayImageFromUrl(it.prizeImage, imageView) }
        }
        setUpTimer(view)
    }

    /**
     * Any countdown still running is cancelled first, so only one timer writes into ends_in. The
     * callback handed to ContestHelper calls this method again, which replaces the finished
     * countdown with a fresh one built from the same contest.
     */
    private fun setUpTimer(view: View) {
        val timeView = view.findViewById<TextView>(R.id.ends_in)
        timer?.cancel()
        timer = null
        contest?.let {
            timer = ContestHelper.getContestCountdown(it, timeView) {
                setUpTimer(view)
            }
            timer?.start()
        }
    }

    private fun setUpDescription(view: View) {
        val title = view.findViewById<TextView>(R.id.prize_name)
        val logo = view.findViewById<ImageView>(R.id.unit_image)
        // Prizes that are not units hide the unit logo and stretch the title across the full
        // width, with pixel margins of 30 from ScreenUtils.getPixels and centred text.
        if (contest?.isUnitPrize() != true) {
            logo.visibility = View.GONE
            (title.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
                layoutParams.marginStart = ScreenUtils.getPixels(context, 30)
                layoutParams.marginEnd = ScreenUtils.getPixels(context, 30)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                title.layoutParams = layoutParams
            }
            title.gravity = Gravity.CENTER_HORIZONTAL
        }
        title.text = contest?.prizeTitle
        val description = view.findViewById<TextView>(R.id.contest_description)
        contest?.let {
            // The description text is built by ContestHelper from the whole contest, with the
            // TextView's own context.
            description.text = ContestHelper.getContestDescription(description.context, it)
        }
    }

    private fun setUpButton(view: View) {
        val button =  view.findViewById<PressableButton>(R.id.contest_button)
        val buttonLocked =  view.findViewById<TextView>(R.id.contest_locked_button)
        // One value drives both the branch below and the label chosen by getButtonText. For
        // example, state 8 falls into the gray locked branch but is labelled "you won".
        val userState = contest?.userState
        // User states: 0 can join, 1 entry fee required, 2 pending, anything else locked
        when (userState) {
            0 -> {
                buttonLocked.visibility = View.GONE
                button.visibility = View.VISIBLE
                button.setTextColor(view.context.getAttrColor(R.attr.colorButtonText))
                button.isClickable = true
                button.isFocusable = true
                // The isWaiting check ignores results that arrive when the button is not loading.
                // On success the contest is fetched again by id, and the description, button and
                // criteria are rebuilt, so the button moves to its new state. The host is told
                // through updateContest when it is a ContestActivity, and contest notification 7
                // is cancelled.
                val onSuccess: () -> Unit = {
                    if (button.isWaiting()) {
                        button.removeLoad(false)
                        contest = ContestManager.getContestById(contest?.contestId ?: "")
                        setUpDescription(view)
                        setUpButton(view)
                        setUpCriteriaList(view)
                        contest?.let { (view.context as? ContestActivity)?.updateContest(it) }
                        ContestNotificationManager.cancelNotification(view.context, 7)
                    }
                }
                // On error the loading state is removed and the server's title, message and code
                // are shown in BrinetiaErrorDialog.
                val onError: (String, String, Int) -> Unit = { title, message, errorCode ->
                    if (button.isWaiting()) {
                        button.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(view.context, title, message, errorCode)
                    }
                }
                button.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(clickedView: View) {
                        Analytics.logEvent("CONTESTS_DETAILS_JOIN", contest?.contestBundle)
                        // fixSize and then addLoad put the button into the waiting state that the
                        // callbacks check with isWaiting.
                        button.fixSize()
                        button.addLoad()
                        ContestManager.joinContest(view.context, contest?.contestId ?: "", onSuccess, onError)
                    }
                })
            }
            // A fee is needed here, so the click only opens a confirmation dialog that shows the
            // cost, 0 if the contest is null. payContest runs only after the user confirms. Unlike
            // a join, a successful payment neither notifies ContestActivity nor cancels the
            // notification.
            1 -> {
                buttonLocked.visibility = View.GONE
                button.visibility = View.VISIBLE
                button.setTextColor(button.context.getAttrColor(R.attr.colorButtonText))
                button.isClickable = true
                button.isFocusable = true
                val onSuccess: () -> Unit = {
                    if (button.isWaiting()) {
                        button.removeLoad(false)
                        contest = ContestManager.getContestById(contest?.contestId ?: "")
                        setUpDescription(view)
                        setUpButton(view)
                        setUpCriteriaList(view)
                    }
                }
                val onError: (String, String, Int) -> Unit = { title, message, errorCode ->
                    if (button.isWaiting()) {
                        button.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(view.context, title, message, errorCode)
                    }
                }
                button.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(clickedView: View) {
                        Analytics.logEvent("CONTESTS_DETAILS_PAY_BUTTON", contest?.contestBundle)
                        SimpleDialog(
                            clickedView.context,
                            "CONTEST_ENTRY_FEE",
                            clickedView.context.getString(R.string.x_units_explanation_title),
                            StringHelper.insertString(clickedView.context.getString(R.string.x_units_explanation), (contest?.cost ?: 0).toString()),
                            clickedView.context.getString(R.string.yes_button),
                            clickedView.context.getString(R.string.cancel_button),
                            object: View.OnClickListener {
                                override fun onClick(confirmView: View) {
                                    Analytics.logEvent("CONTESTS_DETAILS_PAY_CONFIRM", contest?.contestBundle)
                                    button.fixSize()
                                    button.addLoad()
                                    ContestManager.payContest(view.context, contest?.contestId ?: "", onSuccess, onError)
                                }
                            }
                        ).show()
                    }
                })
            }
            // Pending: the real button is made invisible and unclickable, and the locked label is
            // shown on the dark rounded background.
            2 -> {
                button.visibility = View.INVISIBLE
                button.isClickable = false
                button.isFocusable = false
                buttonLocked.visibility = View.VISIBLE
                buttonLocked.setBackgroundResource(button.context.getResourceId(R.attr.button_very_round_dark))
                buttonLocked.setTextColor(button.context.getAttrColor(R.attr.colorPrimary))
            }
            else -> {
                button.visibility = View.INVISIBLE
                button.isClickable = false
                button.isFocusable = false
                buttonLocked.visibility = View.VISIBLE
                buttonLocked.setBackgroundResource(button.context.getResourceId(R.attr.button_very_round_gray))
                buttonLocked.setTextColor(button.context.getAttrColor(R.attr.colorSecondaryText))
            }
        }
        // Both views get the same label whichever branch ran, so the hidden view always holds the
        // current text as well.
        button.setMainString(view.context.getString(getButtonText(userState)))
        buttonLocked.setText(getButtonText(userState))
    }

    /**
     * Maps the user state to a label string. A null or unlisted state, such as 7, gives the "try
     * again" text.
     */
    private fun getButtonText(buttonState: Int?): Int =
        when (buttonState) {
            0 -> R.string.button_contest_join
            2 -> R.string.button_contest_pending
            4, 5 -> R.string.button_contest_in
            1 -> R.string.button_contest_enter
            8 -> R.string.button_contest_you_won
            6, 3 -> R.string.button_contest_missed_out
            else -> R.string.button_contest_try_again
        }

    /**
     * Paid contests show only the fee block. Free contests dim the criteria header to 0.5 until
     * the user has joined.
     */
    private fun setUpCriteriaList(view: View) {
        if (isFee) {
            setUpFee(view)
            return
        }
        view.findViewById<TextView>(R.id.entry_criteria).alpha =
            if (contest?.joined == true) { 1f } else { 0.5f }
        val textView = view.findViewById<TextView>(R.id.criteria_complete)
        // Only joined users see a progress line. Total criteria is appended to "::1/" and inserted
        // into the template, and then the completed count is inserted as formatted text in
        // colorPrimaryText at 1.5f. With 3 criteria, the inserted piece is "::1/3".
        textView.text =
            if (contest?.joined == true) {
                StringHelper.insertFormattedString(
                    view.context,
                    StringHelper.insertString(
                        view.context.getString(R.string.criteria_complete),
                        "::1/" + (contest?.totalCriteria ?: 0)
                    ),
                    (contest?.completedCriteria ?: 0).toString(),
                    R.attr.colorPrimaryText, false, 0, 1.5f
                )
            } else {
                ""
            }
        // The layout has exactly three criteria rows. Criteria after index 2 are not shown, and
        // rows without a criterion are hidden by setUpCriteriaItem.
        val item1 = view.findViewById<View>(R.id.criteria_one)
        val item2 = view.findViewById<View>(R.id.criteria_two)
        val item3 = view.findViewById<View>(R.id.criteria_three)
        setUpCriteriaItem(contest?.criteria?.getOrNull(0), item1, 1, contest?.joined == true)
        setUpCriteriaItem(contest?.criteria?.getOrNull(1), item2, 2, contest?.joined == true)
        setUpCriteriaItem(contest?.criteria?.getOrNull(2), item3, 3, contest?.joined == true)
    }

    /**
     * Draws one criteria row in one of three states: not joined, complete, or in progress. The row
     * opens a dialog that depends on the criterion type.
     */
    private fun setUpCriteriaItem(criteria: Criteria?, view: View, order: Int, joined: Boolean) {
        val parent = view.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)
        val circle =view.findViewById<ImageView>(R.id.progress_circle)
        val check = view.findViewById<ImageView>(R.id.check)
        val image = view.findViewById<ImageView>(R.id.image)
        val textView = view.findViewById<TextView>(R.id.criteria)
        val info = view.findViewById<TextView>(R.id.info)
        val orderText = view.findViewById<TextView>(R.id.order_number)
        // A missing criterion hides the whole row and skips all of the wiring below.
        if (criteria == null) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        parent.removeImage()
        // The image is removed and neverRemoveImage is set on each setup, before the listeners are
        // attached.
        parent.neverRemoveImage = true
        parent.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                Analytics.logEvent("CONTESTS_DETAILS_CRITERIA", criteria.getCriteriaBundle(contest))
                // Each special criterion type opens a dialog with an action button. XLevelCriteria
                // gets the install dialog, and every other type gets an OK-only explanation.
                when (criteria) {
                    is Criteria.XInvitesCriteria -> showInviteDialog(view.context, criteria)
                    is Criteria.XTimeCriteria -> showTimeDialog(view.context, criteria)
                    is Criteria.XLevelCriteria -> showInstallDialog(view.context, criteria)
                    is Criteria.XFollowsCriteria -> showFollowersDialog(view.context, criteria)
                    else -> showRegularDialog(view.context, criteria)
                }
            }
        })
        // The autosize ranges switch: 14 to 15 dip while the layout animates, then 5 to 14 dip
        // once the animation ends, so long text can shrink when settled.
        parent.onAnimationStartListener = {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                14,
                15,
                1,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
        parent.onAnimationEndListener = {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                5,
                14,
                1,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
        // The ring is built on every call but is attached only in the not-joined and in-progress
        // states; complete rows show the check instead.
        val drawable = ProgressRingDrawable(
            view.context,
            R.attr.contestAccent,
            ScreenUtils.getPixels(view.context, PROGRESS_LENGTH).toFloat(),
            ScreenUtils.getPixels(view.context, PROGRESS_WIDTH).toFloat(),
            R.attr.drawableBackground
        ).removeBackground(true)
        // Not joined: the ring stays at 0 percent and the text, image, info and order number are
        // all dimmed to 0.5.
        if (!joined) {
            circle.visibility = View.VISIBLE
            check.visibility = View.GONE
            textView.alpha = 0.5f
            image.setImageDrawable(criteria.getImageDrawable(view.context, true))
            image.alpha = 0.5f
            info.alpha = 0.5f
            orderText.text = order.toString()
            orderText.alpha = 0.5f
            drawable.setFinalPercentage(0f)
            circle.setImageDrawable(drawable)
        } else if (criteria.isComplete()) {
            circle.visibility = View.GONE
            check.visibility = View.VISIBLE
            textView.alpha = 0.5f
            image.setImageDrawable(criteria.getImageDrawable(view.context, false))
            image.alpha = 0.5f
            info.alpha = 1f
            orderText.text = ""
        } else {
            circle.visibility = View.VISIBLE
            check.visibility = View.GONE
            textView.alpha = 1f
            image.setImageDrawable(criteria.getImageDrawable(view.context, false))
            image.alpha = 1f
            info.alpha = 1f
            orderText.text = order.toString()
            orderText.alpha = 1f
            // In progress: the ring fills to the criterion's getProgress value with everything at
            // full opacity.
            drawable.setFinalPercentage(criteria.getProgress())
            circle.setImageDrawable(drawable)
        }
        textView.text = criteria.getText(view.context)
    }

    /**
     * Shows the cost, or 0 without a contest. The fee block is fully opaque only while the user
     * has not joined and contestState is 0; any other combination dims it to 0.5.
     */
    private fun setUpFee(view: View) {
        val title = view.findViewById<TextView>(R.id.entry_fee)
        val units = view.findViewById<ImageView>(R.id.fee_image)
        val cost = view.findViewById<TextView>(R.id.fee_cost)
        cost.text = (contest?.cost ?: 0).toString()
        val alpha = if (contest?.joined != true && contest?.contestState == 0) {
            1f
        } else {
            0.5f
        }
        title.alpha = alpha
        units.alpha = alpha
        cost.alpha = alpha
    }

    private fun setUpTermsAndConditions(view: View) {
        val button = view.findViewById<View>(R.id.terms_button)
        // Opens WebActivity with the terms path for this contest id in the extra key it reads.
        // OneTimeClickListener wraps the click.
        button.setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("CONTESTS_DETAILS_TERMS", contest?.contestBundle)
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(
                "com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE",
                "contests/terms?page=" + (contest?.contestId ?: "")
            )
            view.context.startActivity(intent)
        })
    }

    /**
     * Fills the line only when LoyaltyStatusManager has a status and its bonus is above 0;
     * otherwise the view keeps the visibility set in the layout. The string differs for paid and
     * free contests, and the units icon is inserted at pixel sizes 9 and 10.
     */
    private fun setUpContestBonusUnits(view: View) {
        val context = view.context
        LoyaltyStatusManager.loyaltyStatus?.let {
            val amount = it.contestBonusUnits
            if (amount > 0) {
                val bonusUnits = view.findViewById<TextView>(R.id.contest_bonus_units)
                bonusUnits.text = StringHelper.insertDrawable(
                    StringHelper.insertString(context.getString(if (isFee) R.string.loyalty_status_contest_bonus_units_paid else R.string.loyalty_status_contest_bonus_units_non_paid), amount.toString()),
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, 9),
                    ScreenUtils.getPixels(context, 10)
                )
                bonusUnits.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Criteria with no special action get an explanation with a single OK button.
     */
    private fun showRegularDialog(context: Context, criteria: Criteria) {
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            criteria.getText(context, true),
            criteria.getExplanation(context),
            context.getString(R.string.ok_button)
        ).show()
    }

    /**
     * The invite button fetches the invite URL asynchronously and shares it as plain text through
     * a system chooser, so nothing is sent until the URL is ready.
     */
    private fun showInviteDialog(context: Context, criteria: Criteria) {
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            criteria.getText(context, true),
            criteria.getExplanation(context),
            context.getString(R.string.invite_button),
            context.getString(R.string.later_button),
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    InviteHelper.getInviteURLAsync(context) {
                        Analytics.logEvent("CONTEST_INVITE_POP_UP")

                        val sendIntent = Intent()
                        sendIntent.action = Intent.ACTION_SEND
                        sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            it
                        )
                        sendIntent.type = "text/plain"
                        context.startActivity(
                            Intent.createChooser(
                                sendIntent,
                                context.getString(R.string.invite_using)
                            )
                        )
                    }
                }
            }
        ).show()
    }

    /**
     * Opens MainActivity with page_extra 0. FLAG_ACTIVITY_NEW_TASK is needed when the context is
     * not an Activity, and the slide-in transition is applied only when it is one.
     */
    private fun showInstallDialog(context: Context, criteria: Criteria) {
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            criteria.getText(context, true),
            criteria.getExplanation(context),
            context.getString(R.string.install_game_button),
            context.getString(R.string.later_button),
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    Analytics.logEvent("CONTEST_INSTALL_GAME_CLICK")

                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("page_extra", 0)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }
        ).show()
    }

    private fun showFollowersDialog(context: Context, criteria: Criteria) {
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            criteria.getText(context, true),
            criteria.getExplanation(context),
            context.getString(R.string.get_followers_button),
            context.getString(R.string.later_button),
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    Analytics.logEvent("CONTEST_GET_FOLLOWERS_CLICK")

                    // When there is at least one game from getKeepPlayingGames(true), the first
                    // one's packageNumber is sent as "pid"; otherwise MainActivity opens with
                    // page_extra 5.
                    val validGames: ArrayList<Game> = GameManager.getInstance().getKeepPlayingGames(true)

                    val intent = if (validGames.size > 0) {
                        Intent(context, MainActivity::class.java)
                            .putExtra("pid", validGames[0].packageNumber)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        Intent(context, MainActivity::class.java)
                            .putExtra("page_extra", 5)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }
        ).show()
    }

    /**
     * Takes the XTimeCriteria subtype because its pid names the game that MainActivity is opened
     * with.
     */
    private fun showTimeDialog(context: Context, criteria: Criteria.XTimeCriteria) {
        SimpleDialog(
            context,
            "CRITERIA_EXPLANATION",
            criteria.getText(context, true),
            criteria.getExplanation(context),
            context.getString(R.string.play_game_button),
            context.getString(R.string.later_button),
            object: View.OnClickListener {
                override fun onClick(view: View) {
                    Analytics.logEvent("CONTEST_PLAY_GAME_CLICK")

                    val intent = Intent(context, MainActivity::class.java)
                        .putExtra("pid", criteria.pid)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    (context as? Activity)?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                }
            }
        ).show()
    }
}

/*
 * Shows one contest's details from a contest held in a ViewModel shared with the host activity. On
 * each resume the fragment fetches contests and pushes the result into the ViewModel. The observed
 * contest then rebinds the prize image, prize text, join or pay button, criteria rows, terms
 * button and, when a feature flag is on, bonus units. Joining and paying both pass a signup wall,
 * put the button into its loading state and call ContestManager; on success the refreshed contest
 * goes back into the ViewModel, which triggers another rebind. A single countdown field is
 * restarted on every bind and cancelled when the view or fragment is torn down.
 */
package com.brinetia.brinetia.view.fragment.contest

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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.models.contest.Criteria
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.contest.ContestHelper
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.WebActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.contest.ContestViewModel

class FragmentContestDetails: Fragment()
{
    /**
     * Holds the one countdown that writes the "ends in" text; as a field, each rebind and each
     * teardown can cancel the previous timer before another starts, so two timers never write to
     * the same view.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Scoped to the activity through activityViewModels, so the contest, id and price text are
     * shared at activity level instead of living and dying with this fragment.
     */
    private val viewModel: ContestViewModel by activityViewModels()

    /**
     * The layout resource comes from the ViewModel, so every view id looked up below has to exist
     * in whichever layout it returns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { return inflater.inflate(viewModel.getDetailsLayout(), container, false) }

    override fun onResume()
    {
        super.onResume()
        // Refetches each time the fragment comes back to the foreground; only a non-null contest
        // is forwarded, the second callback argument is ignored and no failure handler is given,
        // so the current binding stays when nothing arrives. Nothing is fetched while the fragment
        // has no context.
        context?.let {
            ContestManager.fetchContests(it, {contest, _ -> contest?.let { viewModel.setContest(it) }}, null)
        }
    }

    override fun onDestroyView()
    {
        // The countdown writes into this view, so it stops with it; the contest observer starts it
        // again when the view is created anew.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    /**
     * Clears the timer again when the fragment itself is destroyed, covering any timer still set
     * at that point.
     */
    override fun onDestroy()
    {
        super.onDestroy()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(root, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to this view, so a recreated
        // view gets a fresh observer that captures the new root; each emitted contest rebinds the
        // whole screen.
        viewModel.getContest().observe(viewLifecycleOwner) { onContestChanged(root, it) }
    }

    /**
     * Binding the prize image also restarts the countdown, so every contest update resets the
     * timer.
     */
    private fun onContestChanged(root: View, contest: Contest)
    {
        bindPrizeImage(root, contest)

        bindPrize(root, contest)

        bindJoinButton(root, contest)

        bindCriteriaViews(root, contest)

        bindTermsButton(root)

        // The bonus units row is bound only when the "loyalty_status" feature is enabled;
        // otherwise that TextView keeps what the layout gives it.
        if(FeatureManager.checkEnabled("loyalty_status"))
            bindBonusUnits(root)
    }

    /**
     * Chooses between the pressable action button and a static locked label by userState: 0 offers
     * joining, 1 offers paying, 2 shows a dark locked label, and any other value, null included,
     * shows a gray one. The label text is then set on both views, so the hidden one also carries
     * the current label.
     */
    private fun bindJoinButton(root: View, contest: Contest)
    {
        val button: PressableButton = root.findViewById(R.id.contest_button)
        val lockedButton: TextView = root.findViewById(R.id.contest_locked_button)

        when(contest.userState)
        {
            0 -> {
                lockedButton.visibility = View.GONE
                button.visibility = View.VISIBLE
                button.setTextColor(root.context.getAttrColor(R.attr.colorButtonText))

                button.isClickable = true
                button.isFocusable = true

                // Both callbacks act only while the button is still waiting, so a result arriving
                // after the load state was cleared does nothing. On success the contest is re-read
                // from ContestManager and set into the ViewModel, whose observer re-runs this
                // binding for the new state; notification 7 is then cancelled.
                button.setOnClickListener { onJoinClick(root, button, {
                    if(button.isWaiting())
                    {
                        button.removeLoad(false)
                        // A missing contestId is looked up as an empty string; if no contest comes
                        // back, only the loading state is cleared.
                        ContestManager.getContestById(contest.contestId ?: "")?.let {
                            viewModel.setContest(it)
                            ContestNotificationManager.cancelNotification(root.context, 7)
                        }
                    }
                }, { domain, message, code ->
                    if(button.isWaiting())
                    {
                        // Failure removes the load with true, where success passes false, then
                        // shows an error dialog with the domain, message and code.
                        button.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(root.context, domain, message, code)
                    }
                }, it)
                }
            }

            1 -> {
                lockedButton.visibility = View.GONE
                button.visibility = View.VISIBLE
                button.setTextColor(button.context.getAttrColor(R.attr.colorButtonText))

                button.isClickable = true
                button.isFocusable = true

                // Same pattern as joining, except the contest is re-read by the ViewModel's id and
                // no notification is cancelled.
                button.setOnClickListener { onPayClick(root, button, {
                    if(button.isWaiting())
                    {
                        button.removeLoad(false)
                        ContestManager.getContestById(viewModel.getId())?.let {
                            viewModel.setContest(it)
                        }
                    }
                }, { domain, message, code ->
                    if(button.isWaiting())
                    {
                        button.removeLoad(true)
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(root.context, domain, message, code)
                    }
                }, it)
                }
            }

            2 -> {
                // INVISIBLE rather than GONE keeps the button's space in the layout while the
                // locked label is shown in its place.
                button.visibility = View.INVISIBLE
                button.isClickable = false
                button.isFocusable = false

                lockedButton.visibility = View.VISIBLE
                lockedButton.setBackgroundResource(button.context.getResourceId(R.attr.button_very_round_dark))
                lockedButton.setTextColor(button.context.getAttrColor(R.attr.colorPrimary))

            }

            else -> {
                button.visibility = View.INVISIBLE

                button.isClickable = false
                button.isFocusable = false

                lockedButton.visibility = View.VISIBLE
                lockedButton.setBackgroundResource(button.context.getResourceId(R.attr.button_very_round_gray))
                lockedButton.setTextColor(button.context.getAttrColor(R.attr.colorSecondaryText))
            }
        }

        // getButtonText returns a string resource id: the button receives the resolved string,
        // while the locked label is set straight from the id.
        var text = root.context.getString(getButtonText(contest.userState))
        button.setMainString(text)
        lockedButton.setText(getButtonText(contest.userState))
    }

    /**
     * Joining first goes through the signup wall with the "GUEST_CONVERT_CONTEST" key;
     * onGuestJoinClick runs only from the wall's callback.
     */
    private fun onJoinClick(root: View, button: PressableButton, onSuccess: () -> Unit, onFailure: (String, String, Int) -> Unit, v: View) { UserManager.promptSignupWall(root.context, "GUEST_CONVERT_CONTEST") { onGuestJoinClick(root, button, onSuccess, onFailure, v) }}

    /**
     * Logs both analytics events, calls fixSize and then addLoad on the button (the same order
     * used for paying), then asks ContestManager to join. Null failure fields become "" and 0, so
     * the caller's failure callback always receives non-null values.
     */
    private fun onGuestJoinClick(root: View, button: PressableButton, onSuccess: () -> Unit, onFailure: (String, String, Int) -> Unit, v: View)
    {
        Analytics.logEvent("CONTESTS_DETAILS_JOIN", viewModel.getBundle(), root.context)
        Analytics.logEventFB("fb_mobile_add_to_wishlist")
        button.fixSize()
        button.addLoad()
        ContestManager.joinContest(root.context, viewModel.getId(), onSuccess) { d, m, c -> onFailure(d ?: "", m ?: "", c ?: 0) }
    }

    /**
     * Paying adds a confirmation step after the signup wall: a SimpleDialog explains the fee with
     * the price text inserted into its message. Only the listener handed to that dialog logs the
     * confirm event, starts the loading state and calls payContest.
     */
    private fun onPayClick(root: View, button: PressableButton, onSuccess: () -> Unit, onFailure: (String, String, Int) -> Unit, v: View)
    {
        val context = root.context

        UserManager.promptSignupWall(context, "GUEST_CONVERT_CONTEST")
        {
            // The bundle is read once and reused for both the pay-button event and the confirm
            // event.
            val bundle = viewModel.getBundle()
            Analytics.logEvent("CONTESTS_DETAILS_PAY_BUTTON", bundle, context)

            val title = context.getString(R.string.x_units_explanation_title)
            val message = StringHelper.insertString(context.getString(R.string.x_units_explanation), viewModel.getPriceText())
            val yes = context.getString(R.string.yes_button)
            val no = context.getString(R.string.cancel_button)

            SimpleDialog(context, "CONTEST_ENTRY_FEE", title, message, yes, no, View.OnClickListener { _ ->
                Analytics.logEvent("CONTESTS_DETAILS_PAY_CONFIRM", bundle, context)
                button.fixSize()
                button.addLoad()
                ContestManager.payContest(context, viewModel.getId(), onSuccess) { d, m, c -> onFailure(d ?: "", m ?: "", c ?: 0) }
            })
                .show()
        }
    }

    // Maps the contest's user state code to the button label
    private fun getButtonText(state: Int?): Int
    {
        // Example: state 5 gives the "in" label, the same as 4; 3 and 6 both give "missed out"; 7,
        // null or any unlisted value falls to the try-again string.
        return when(state)
        {
            0 -> R.string.button_contest_join
            1 -> R.string.button_contest_enter
            2 -> R.string.button_contest_pending
            4, 5 -> R.string.button_contest_in
            8 -> R.string.button_contest_you_won
            3, 6 -> R.string.button_contest_missed_out
            else -> R.string.try_again_button
        }
    }

    /**
     * Both text and visibility come from the ViewModel, so the row can end up hidden even though
     * binding ran.
     */
    private fun bindBonusUnits(root: View)
    {
        val tvBonusUnits: TextView = root.findViewById(R.id.contest_bonus_units)
        val context = requireContext()
        val text = viewModel.getBonusUnitsText(context)
        tvBonusUnits.text = text
        val visibility = viewModel.getBonusUnitsVisibility()
        tvBonusUnits.visibility = visibility
    }

    /**
     * A contest with a fee shows only the entry-fee block; otherwise up to three criteria rows are
     * bound, matched to the contest's criteria by index.
     */
    private fun bindCriteriaViews(root: View, contest: Contest)
    {
        if(viewModel.hasFee)
        {
            bindEntryFee(root)
        }
        else
        {
            val entryCriteria: TextView = root.findViewById(R.id.entry_criteria)
            entryCriteria.alpha = viewModel.getRegularCriteriaAlpha()

            val txtCriteriaComplete: TextView = root.findViewById(R.id.criteria_complete)
            val context = requireContext()
            val text = viewModel.getCriteriaCompleteText(context)
            txtCriteriaComplete.text = text

            val criteriaViews = mutableListOf<View>(
                root.findViewById(R.id.criteria_one),
                root.findViewById(R.id.criteria_two),
                root.findViewById(R.id.criteria_three)
            )

            for(index in criteriaViews.indices)
            {
                // getOrNull keeps a shorter list from throwing: with two criteria, the third row
                // gets null and is hidden. Criteria beyond the third have no row.
                val criteria = contest.getCriteria().getOrNull(index)
                val rowView = criteriaViews[index]
                val orderNumber = index + 1

                bindCriteria(criteria, rowView, orderNumber, contest.joined, contest.isOver())
            }
        }
    }

    /**
     * A row takes one of three looks: not joined (text, image, info and number at 0.5 with an
     * empty ring), joined and complete (check mark, no number, dimmed text and image but full
     * info), or joined and incomplete (full opacity with the ring filled to the criteria's
     * progress).
     */
    private fun bindCriteria(criteria: Criteria?, rowView: View, orderNumber: Int, joined: Boolean, contestIsOver: Boolean)
    {
        val shrinkableConstraintLayout: ShrinkableConstraintLayout = rowView.findViewById(R.id.shrinkable)
        val imgProgressCircle: ImageView = rowView.findViewById(R.id.progress_circle)
        val imgCheck: ImageView = rowView.findViewById(R.id.check)
        val imgCriteria: ImageView = rowView.findViewById(R.id.image)
        val txtCriteria: TextView = rowView.findViewById(R.id.criteria)
        val txtInfo: TextView = rowView.findViewById(R.id.info)
        val txtOrderNumber: TextView = rowView.findViewById(R.id.order_number)

        if(criteria == null) rowView.visibility = View.GONE
        else
        {
            // A new ring drawable is built on each bind, with a 15 radius and a 3 stroke converted
            // through ScreenUtils.getPixels.
            var radius = ScreenUtils.getPixels(rowView.context, 15).toFloat()
            var stroke = ScreenUtils.getPixels(rowView.context, 3).toFloat()
            var background = R.attr.drawableBackground
            var foreground = R.attr.contestAccent
            val drawable = ProgressRingDrawable(rowView.context, foreground, radius, stroke, background, R.attr.drawableBackgroundBlack)
                .removeBackground(true)

            rowView.visibility = View.VISIBLE
            shrinkableConstraintLayout.removeImage()
            shrinkableConstraintLayout.neverRemoveImage = true

            // Rows stay clickable unless the user never joined and the contest is over. The else
            // branch also clears clickable, because setOnClickListener(null) on its own leaves a
            // view clickable.
            if(joined || !contestIsOver)
            {
                shrinkableConstraintLayout.setOnClickListener { onCriteriaClick(criteria, rowView, it) }
            }
            else
            {
                shrinkableConstraintLayout.setOnClickListener(null)
                shrinkableConstraintLayout.isClickable = false
            }

            // While the layout animates, the criteria text auto-sizes between 14 and 15 dip; once
            // the animation ends it may shrink to as little as 5 dip.
            shrinkableConstraintLayout.onAnimationStartListener = { TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txtCriteria, 14, 15, 1, TypedValue.COMPLEX_UNIT_DIP) }
            shrinkableConstraintLayout.onAnimationEndListener = { TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(txtCriteria, 5, 14, 1, TypedValue.COMPLEX_UNIT_DIP) }

            if(!joined)
            {
                imgProgressCircle.visibility = View.VISIBLE
                imgCheck.visibility = View.GONE

                txtCriteria.alpha = 0.5f

                imgCriteria.setImageDrawable(criteria.getImageDrawable(rowView.context, true))
                imgCriteria.alpha = 0.5f

                txtInfo.alpha = 0.5f

                txtOrderNumber.text = orderNumber.toString()
                txtOrderNumber.alpha = 0.5f

                drawable.setFinalPercentage(0f)
                imgProgressCircle.setImageDrawable(drawable)
            }
            else if(criteria.isComplete() == true)
            {
                imgProgressCircle.visibility = View.GONE
                imgCheck.visibility = View.VISIBLE

                txtCriteria.alpha = 0.5f

                imgCriteria.setImageDrawable(criteria.getImageDrawable(rowView.context, false))
                imgCriteria.alpha = 0.5f

                txtInfo.alpha = 1.0f

                txtOrderNumber.text = ""
            }
            else
            {
                imgProgressCircle.visibility = View.VISIBLE
                imgCheck.visibility = View.GONE

                txtCriteria.alpha = 1.0f

                imgCriteria.setImageDrawable(criteria.getImageDrawable(rowView.context, false))
                imgCriteria.alpha = 1.0f

                txtInfo.alpha = 1.0f

                txtOrderNumber.text = orderNumber.toString()
                txtOrderNumber.alpha = 1.0f

                drawable.setFinalPercentage(criteria.getProgress())
                imgProgressCircle.setImageDrawable(drawable)
            }

            txtCriteria.text = criteria.getText(rowView.context)
        }
    }

    private fun onCriteriaClick(criteria: Criteria, root: View, v: View)
    {
        // The analytics bundle pairs the criteria with the ViewModel's current contest value,
        // which may be null; the dialog gets the fragment's lifecycleScope, not the view's.
        Analytics.logEvent("CONTESTS_DETAILS_CRITERIA", criteria.getCriteriaBundle(viewModel.getContest().value), root.context)
        criteria.getDialog(v.context, lifecycleScope).show()
    }

    /**
     * Non-unit prizes hide the unit icon and stretch the title to match its parent with 30 side
     * margins, centered horizontally.
     */
    private fun bindPrize(root: View, contest: Contest)
    {
        val txtPrize: TextView = root.findViewById(R.id.prize_name)
        val imgUnit: ImageView = root.findViewById(R.id.unit_image)

        if(!contest.isUnitPrize())
        {
            imgUnit.visibility = View.GONE
            // The margins change only when the layout params support margins; gravity is set
            // either way.
            var params = txtPrize.layoutParams as? ViewGroup.MarginLayoutParams
            if(params != null)
            {
                params.marginStart = ScreenUtils.getPixels(this.context, 30)
                params.marginEnd = ScreenUtils.getPixels(this.context, 30)
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                txtPrize.layoutParams = params
            }

            txtPrize.gravity = Gravity.CENTER_HORIZONTAL
        }

        txtPrize.text = contest.prizeTitle

        val description: TextView = root.findViewById(R.id.contest_description)
        description.text = ContestHelper.getContestDescription(description.context, contest)
    }

    /**
     * The price text and all three alphas come from the ViewModel; the label, icon and cost share
     * the same paid-criteria alpha.
     */
    private fun bindEntryFee(root: View)
    {
        val txtEntry: TextView = root.findViewById(R.id.entry_fee)
        val imgFee: ImageView = root.findViewById(R.id.fee_image)
        val txtFee: TextView = root.findViewById(R.id.fee_cost)

        txtFee.text = viewModel.getPriceText()

        txtEntry.alpha = viewModel.getPaidCriteriaAlpha()
        imgFee.alpha = viewModel.getPaidCriteriaAlpha()
        txtFee.alpha = viewModel.getPaidCriteriaAlpha()
    }

    private fun bindPrizeImage(root: View, contest: Contest)
    {
        val img: ImageView = root.findViewById(R.id.prize_image)
        // The bundled chest image is used when the prize has no image URL or is a unit prize; only
        // other prizes load their URL. The drawable is cleared first, so an earlier image is not
        // left in place while the URL is handled.
        val isImageFromUnits = (contest.prizeImage.isEmpty() || contest.isUnitPrize())

        if(!isImageFromUnits)
        {
            img.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.prizeImage, img)
        }
        else
        {
            img.setImageResource(R.drawable.units_chest)
        }

        startEndsInCountdown(root)
    }

    /**
     * Cancels any running timer, then builds a new one from the ViewModel's current contest. The
     * callback passed to getContestCountdown calls this method again, so the countdown can restart
     * itself. With no contest in the ViewModel, no timer is left.
     */
    private fun startEndsInCountdown(root: View)
    {
        val txtEndsIn: TextView = root.findViewById(R.id.ends_in)
        countdownTimer?.cancel()
        countdownTimer = null

        viewModel.getContest().value?.let {
            countdownTimer = ContestHelper.getContestCountdown(it, txtEndsIn, { startEndsInCountdown(root) })
            countdownTimer?.start()
        }
    }

    private fun bindTermsButton(root: View)
    {
        val button: View = root.findViewById(R.id.terms_button)
        // Opens WebActivity with a terms path carrying the contest id as its page parameter; for
        // example, id "abc" gives "contests/terms?page=abc". The Intent is built with the
        // fragment's context, but started from the view's context.
        button.setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("CONTESTS_DETAILS_TERMS", viewModel.getBundle(), root.context)
            val intent =  Intent(context, WebActivity::class.java).apply {
                putExtra("com.brinetia.brinetia.MoreFragment.EXTRA_MESSAGE", "contests/terms?page=${viewModel.getId()}")
            }
            root.context.startActivity(intent)
        })
    }

    companion object
}

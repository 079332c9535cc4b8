/*
 * Fills one contest detail view from a Contest and the fragment's view model. It sets the prize
 * image and banner, then picks a description, a button setup and a button label from the numeric
 * status. It then shows either the paid-fee row or up to three criteria rows, depending on the
 * view model's isContestLive flag, and finally wires the terms button and the optional loyalty
 * bonus line. The class is a Function1, so the same binder can be invoked again on the same view.
 * The button and criteria sections set both their shown and hidden states explicitly each time.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.os.Build
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.extension.getResourceId
import unnamed.ContestCriteriaClick
import unnamed.ProgressDrawable
import unnamed.ClickDelegate
import unnamed.FeatureFlags
import unnamed.LoyaltyState
import unnamed.ContestUnitFormatter

/**
 * Holds the fragment to reach its view model, context and shared helpers; itemView is the root
 * that every findViewById call searches.
 */
internal class ContestDetailsBinder(
    private val fragment: ContestDetailsFragment,
    private val itemView: View
) : Function1<Contest, Unit> {
    override fun invoke(contest: Contest) {
        val viewModel = fragment.viewModel
        val prizeImage = itemView.findViewById<ImageView>(R.id.prize_image)
        // A remote image is used only when the prize is not a unit prize and a URL is present;
        // every other case, including a unit prize that also has a URL, falls back to the chest
        // drawable.
        if (!contest.hasUnitPrize && contest.prizeImageUrl.isNotEmpty()) { // image prize
            // Clears whatever image is left from an earlier bind before the loader is asked for
            // the new URL.
            prizeImage.setImageDrawable(null)
            ImageLoader.load(prizeImage, contest.prizeImageUrl, null)
        } else { // unit prize
            prizeImage.setImageResource(R.drawable.units_chest)
        }

        // ends in timer
        fragment.bindEndsInTimer(itemView)

        // banner
        val prizeName = itemView.findViewById<TextView>(R.id.prize_name)
        val unitImage = itemView.findViewById<ImageView>(R.id.unit_image)
        // Non-unit prizes drop the unit icon and let the name span the full width with equal
        // margins on both sides, centred; the unit-prize path leaves the inflated layout as it is.
        if (!contest.hasUnitPrize) {
            unitImage.visibility = View.GONE
            val prizeNameLayoutParams = prizeName.layoutParams
            // Margins can only be set on MarginLayoutParams, so other parent types keep their
            // params untouched; assigning the params back makes the view apply the change.
            if (prizeNameLayoutParams is ViewGroup.MarginLayoutParams) {
                prizeNameLayoutParams.marginStart = ScreenUtils.getPixels(fragment.context, 30)
                prizeNameLayoutParams.marginEnd = ScreenUtils.getPixels(fragment.context, 30)
                prizeNameLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                prizeName.layoutParams = prizeNameLayoutParams
            }
            prizeName.gravity = Gravity.CENTER_HORIZONTAL
        }

        prizeName.text = contest.prizeName

        // description
        val contestDescription = itemView.findViewById<TextView>(R.id.contest_description)
        val context = contestDescription.context
        // Status codes map to texts: 0 default, 1 fee, 2 complete criteria, 3 finish, 4 entered, 5
        // stay tuned, 6 missed out, 8 winner, and any other value, including 7, the thank-you
        // text. For example, status 1 with a fee of 50 replaces the placeholder in the fee string
        // with "50".
        val description = when (contest.status) {
            0 -> {
                SpannableString(context.getString(R.string.contest_default_description))
            }
            1 -> {
                val description = context.getString(R.string.contest_fee_description)
                SpannableString(SpannableTextUtils.replacePlaceholder(description, "${contest.fee}"))
            }
            2 -> {
                SpannableString(context.getString(R.string.contest_complete_criteria_description))
            }
            3 -> {
                SpannableString(context.getString(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        R.string.contest_be_sure_to_finish_description_no_emoji
                    } else {
                        R.string.contest_be_sure_to_finish_description
                    }))
            }
            4 -> {
                // Status 4 inserts the entered unit count, formatted by ContestUnitFormatter, into
                // the entered description rather than using a plain string.
                SpannableTextUtils.insertValue(context,
                    context.getString(R.string.contest_entered_description),
                    ContestUnitFormatter.format(contest.enteredUnits, context),
                    0,
                    true)
            }
            5 -> {
                SpannableString(context.getString(R.string.contest_stay_tuned_description))
            }
            6 -> {
                SpannableString(context.getString(R.string.contest_missed_out_description))
            }
            8 -> {
                SpannableString(context.getString(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        R.string.contest_you_are_winner_description_no_emoji
                    } else {
                        R.string.contest_you_are_winner_description
                    }))
            }
            else -> {
                SpannableString(context.getString(R.string.contest_thanks_participating_description))
            }
        }
        contestDescription.apply { text = description }

        // button
        val contestButton = itemView.findViewById<PressableButton>(R.id.contest_button)
        val contestLockedButton = itemView.findViewById<TextView>(R.id.contest_locked_button)
        // Statuses 0 and 1 show the pressable button and hide the locked label. Status 2 and every
        // other status hide the button and show the locked label, dark-styled for 2 and gray for
        // the rest.
        when (contest.status) {
            0 -> {
                contestLockedButton.visibility = View.GONE
                contestButton.apply {
                    visibility = View.VISIBLE
                    setTextColor(itemView.context.getAttrColor(R.attr.colorButtonText))
                    isClickable = true
                    isFocusable = true
                }
                // For status 0 the tap runs a join action, and ContestJoinErrorHandler is passed
                // as the failure callback.
                val action = JoinContestAction(
                    contestButton,
                    contest,
                    fragment,
                    itemView
                )
                val callback = ContestJoinErrorHandler(
                    contestButton,
                    itemView
                )
                contestButton.setOnClickListener(ContestClickListener(
                    itemView,
                    fragment,
                    contestButton,
                    action,
                    callback,
                    0
                ))
            }
            1 -> {
                contestLockedButton.visibility = View.GONE
                contestButton.apply {
                    visibility = View.VISIBLE
                    setTextColor(this.context.getAttrColor(R.attr.colorButtonText))
                    isClickable = true
                    isFocusable = true
                }
                // For status 1 the tap runs a reload action, with ErrorDialogAction handling
                // failures.
                val action = ContestReloadAction(contestButton, fragment)
                val errorCallback = ErrorDialogAction(contestButton, itemView)
                contestButton.setOnClickListener(ContestClickListener(
                    itemView,
                    fragment,
                    contestButton,
                    action,
                    errorCallback,
                    1
                ))
            }
            2 -> {
                contestButton.apply {
                    // INVISIBLE keeps the button's space in the layout while the locked label is
                    // shown; click and focus are also turned off.
                    visibility = View.INVISIBLE
                    isClickable = false
                    isFocusable = false
                }
                contestLockedButton.apply {
                    setBackgroundResource(contestButton.context.getResourceId(R.attr.button_very_round_dark))
                    setTextColor(contestButton.context.getAttrColor(R.attr.colorPrimary))
                    visibility = View.VISIBLE
                }
            }
            else -> {
                contestButton.apply {
                    visibility = View.INVISIBLE
                    isClickable = false
                    isFocusable = false
                }
                contestLockedButton.apply {
                    setBackgroundResource(contestButton.context.getResourceId(R.attr.button_very_round_gray))
                    setTextColor(contestButton.context.getAttrColor(R.attr.colorSecondaryText))
                    visibility = View.VISIBLE
                }
            }
        }
        // Both controls get the label for the same status, so whichever one is visible reads the
        // same.
        val buttonText = itemView.context.getString(ContestDetailsFragment.getButtonLabel(contest.status))
        contestButton.setMainString(buttonText)
        contestLockedButton.setText(ContestDetailsFragment.getButtonLabel(contest.status))

        // paid contest / progress
        if (viewModel.isContestLive) {
            // paid contest view
            val entryFee = itemView.findViewById<TextView>(R.id.entry_fee)
            val feeImage = itemView.findViewById<ImageView>(R.id.fee_image)
            val feeCost = itemView.findViewById<TextView>(R.id.fee_cost)
            feeCost.text = viewModel.contestValue
            // The view model's contestScale is applied as alpha to all three fee views together.
            entryFee.alpha = viewModel.contestScale
            feeImage.alpha = viewModel.contestScale
            feeCost.alpha = viewModel.contestScale
        } else {
            // non-paid contest progress

            // criteria complete indicator
            val entryCriteria = itemView.findViewById<TextView>(R.id.entry_criteria)
            // A missing contest state counts as incomplete, so the label is dimmed to half opacity
            // until criteria are reported complete.
            val scale = if (viewModel.contestState.value?.isCriteriaComplete == true) 1.0f else 0.5f
            entryCriteria.alpha = scale

            // criteria complete text
            val criteriaComplete = itemView.findViewById<TextView>(R.id.criteria_complete)
            val context = fragment.requireContext()
            // When complete, the string's placeholder becomes "::1/" plus the required count, and
            // the completed count is highlighted. For example, 2 completed of 3 required gives
            // "::1/3" with "2" highlighted. Otherwise the label is emptied so no stale count
            // remains.
            val complete = if (viewModel.contestState.value?.isCriteriaComplete == true) {
                val criteriaComplete = context.getString(R.string.criteria_complete)
                val requiredCount = viewModel.contestState.value?.requiredCount ?: 0
                val inCriteriaComplete = SpannableTextUtils.replacePlaceholder(criteriaComplete, "::1/$requiredCount")
                val completedCount = (viewModel.contestState.value?.completedCount ?: 0).toString()
                SpannableTextUtils.highlight(context, inCriteriaComplete, completedCount, R.attr.colorPrimaryText, false, false, 0, 1.5f)
            } else {
                SpannableString("")
            }
            criteriaComplete.text = complete

            // criteria watchers
            val criteriaOne = itemView.findViewById<View>(R.id.criteria_one)
            val criteriaTwo = itemView.findViewById<View>(R.id.criteria_two)
            val criteriaThree = itemView.findViewById<View>(R.id.criteria_three)
            val criteriaRows = listOf(criteriaOne, criteriaTwo, criteriaThree)
            // Exactly three rows exist: criteria beyond index 2 are never shown, and a missing
            // index hides its row, so two criteria leave the third row GONE.
            for (i in 0 .. 2) {
                val criterion = contest.criteria.getOrNull(i)
                // Completion and lock are read from the contest, not the criterion, so every row
                // gets the same values.
                val isComplete = contest.isCriteriaComplete
                val isLocked = contest.isLocked
                val criteriaRow = criteriaRows[i]
                val criteriaImageBackground = criteriaRow.findViewById<ShrinkableConstraintLayout>(R.id.shrinkable)
                val progressCircle = criteriaRow.findViewById<ImageView>(R.id.progress_circle)
                val check = criteriaRow.findViewById<ImageView>(R.id.check)
                val image = criteriaRow.findViewById<ImageView>(R.id.image)
                val criteriaText = criteriaRow.findViewById<TextView>(R.id.criteria)
                val info = criteriaRow.findViewById<TextView>(R.id.info)
                val orderNumber = criteriaRow.findViewById<TextView>(R.id.order_number)

                if (criterion == null) {
                    criteriaRow.visibility = View.GONE
                } else {
                    criteriaRow.visibility = View.VISIBLE

                    // clean up
                    criteriaImageBackground.imageView.setImageDrawable(null)
                    criteriaImageBackground.destroyDrawingCache()
                    criteriaImageBackground.isAnimating = false
                    criteriaImageBackground.setNeverRemoveImage(true)

                    // click listeners
                    if (isComplete || !isLocked) {
                        criteriaImageBackground.setOnClickListener(ContestCriteriaClick(9, criterion, fragment, criteriaRow))
                    } else {
                        criteriaImageBackground.setOnClickListener(null)
                    }
                    criteriaImageBackground.setOnAnimationStartListener(TitleAutoSizeAction(criteriaText))
                    criteriaImageBackground.setOnAnimationEndListener(SubtitleAutoSizeAction(criteriaText))

                    // progress drawable
                    val context = criteriaRow.context
                    // Each bind builds a new ring drawable with a radius of 15 and a thickness of
                    // 3, both converted through ScreenUtils, coloured by the contestAccent and
                    // drawableBackground attributes.
                    val radius = ScreenUtils.getPixels(criteriaRow.context, 15.0f).toFloat()
                    val thickness = ScreenUtils.getPixels(criteriaRow.context, 3.0f).toFloat()
                    val backgroundColorAtt = R.attr.drawableBackground
                    val circleDrawable = ProgressDrawable(context, R.attr.contestAccent, radius, thickness, backgroundColorAtt)
                    circleDrawable.isAnimated = true

                    // Contest not complete: every part of the row is dimmed and the ring is set to
                    // zero whatever the criterion's own progress. Complete and entered: a check
                    // replaces the ring. Complete and not entered: the row is at full opacity and
                    // the ring shows the criterion's progressFraction.
                    if (!isComplete) { // in progress
                        progressCircle.visibility = View.VISIBLE
                        check.visibility = View.GONE

                        criteriaText.alpha = 0.5f

                        var context = criteriaRow.context
                        // The true flag asks for a different icon variant than the false used by
                        // the other two states.
                        image.setImageDrawable(criterion.getIcon(context, true))
                        image.alpha = 0.5f

                        info.alpha = 0.5f

                        orderNumber.text = (i + 1).toString()
                        orderNumber.alpha = 0.5f

                        circleDrawable.setProgress(0.0f)
                        progressCircle.setImageDrawable(circleDrawable)
                    } else if (criterion.isEntered) { // entered
                        progressCircle.visibility = View.GONE
                        check.visibility = View.VISIBLE

                        criteriaText.alpha = 0.5f

                        var context = criteriaRow.context
                        image.setImageDrawable(criterion.getIcon(context, false))
                        image.alpha = 0.5f

                        info.alpha = 1.0f

                        // The entered state clears the order number and sets neither its alpha nor
                        // the ring, since the ring is hidden.
                        orderNumber.text = ""
                    } else { // not entered
                        progressCircle.visibility = View.VISIBLE
                        check.visibility = View.GONE

                        criteriaText.alpha = 1.0f

                        var context = criteriaRow.context
                        image.setImageDrawable(criterion.getIcon(context, false))
                        image.alpha = 1.0f

                        info.alpha = 1.0f

                        orderNumber.text = (i + 1).toString()
                        orderNumber.alpha = 1.0f

                        circleDrawable.setProgress(criterion.progressFraction)
                        progressCircle.setImageDrawable(circleDrawable)
                    }

                    // The criteria text is set after the state branch, so it is refreshed for
                    // every visible row whatever its state.
                    criteriaText.text = criterion.getCriteriaText(criteriaRow.context, false)
                }
            }
        }

        // security and terms (terms)
        val securityTermsTermsButton = itemView.findViewById<View>(R.id.terms_button)
        // The terms button's action is wrapped in ClickDelegate before being set as the listener.
        securityTermsTermsButton.setOnClickListener(ClickDelegate(OpenTermsAction(fragment, itemView)))

        // unit bonus
        if (FeatureFlags.isEnabled("loyalty_status")) {
            val contestBonusUnits = itemView.findViewById<TextView>(R.id.contest_bonus_units)

            val context = fragment.requireContext()
            // Text is built only when a current loyalty state exists and its units are positive; a
            // null state or zero units yields an empty builder.
            val s = LoyaltyState.current?.run {
                // With 25 units, the paid or non-paid string, chosen by isContestLive, gets "25"
                // in its placeholder, then a units icon is inserted using sizes from ScreenUtils
                // for 9 and 10.
                if (units > 0) {
                    val str = context.getString(
                        if (viewModel.isContestLive) {
                            R.string.loyalty_status_contest_bonus_units_paid
                        } else {
                            R.string.loyalty_status_contest_bonus_units_non_paid
                        }
                    )
                    val s = SpannableTextUtils.replacePlaceholder(str, units.toString())
                    SpannableTextUtils.insertImage(
                        s,
                        context.createDrawable(R.drawable.icon_units),
                        ScreenUtils.getPixels(context, 9),
                        ScreenUtils.getPixels(context, 10)
                    )
                } else {
                    null
                }
            } ?: SpannableStringBuilder("")
            contestBonusUnits.text = s
            // LoyaltyState.current is read again here, so visibility follows the same
            // positive-units test as the text above.
            contestBonusUnits.visibility = if (LoyaltyState.current?.run { units > 0 } == true) View.VISIBLE else View.GONE
        }
    }
}

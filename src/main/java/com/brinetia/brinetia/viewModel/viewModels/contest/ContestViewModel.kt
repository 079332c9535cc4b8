package com.brinetia.brinetia.viewModel.viewModels.contest

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brinetia.common.extension.orDefault
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyStatusManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper

class ContestViewModel : ViewModel() {
    /**
     * Reads below use the current value directly, so they reflect only the last setContest call
     * and return defaults when none has been made.
     */
    private val contestData = MutableLiveData<Contest>()

    /***
     * Sets the contest currently being viewed.
     *
     * @param contest the current value
     */
    fun setContest(contest: Contest) = contestData.setValue(contest)

    /***
     * Gets the contest currently being viewed.
     *
     * @return the current value
     */
    fun getContest(): LiveData<Contest> = contestData

    /***
     * Returns the [Contest]'s ID, or an empty string if it does not exist.
     *
     * @return the ID of the contest being viewed, or the empty string if it doesn't exist
     */
    fun getId(): String = contestData.value?.contestId ?: ""

    /***
     * Gets the bundle of the [Contest] being viewed.
     *
     * @return the bundle associated with the contest, or null if it doesn't exist
     */
    fun getBundle(): Bundle? = contestData.value?.contestBundle

    /***
     * Gets the appropriate layout for the [Contest] being viewed.
     * 
     * @return the ID of the layout to use
     */
    @LayoutRes
    fun getDetailsLayout(): Int {
        // With no contest set, hasFee is false, so the unpaid layout is used.
        return if (hasFee)
            R.layout.fragment_paid_contest_details
        else
            R.layout.fragment_contest_details
    }

    /***
     * Whether the [Contest] being viewed has a unit fee.
     *
     * @return if the contest has a fee
     */
    val hasFee: Boolean
        get() = contestData.value?.isUnitFee() ?: false

    /***
     * Returns the contest's cost as text, or 0 if there is no contest.
     *
     * @return the price text
     */
    fun getPriceText(): String = contestData.value?.cost.orDefault(0).toString()

    /***
     * What alpha value the criteria should have. Differs depending on if it's regular
     * or a paid criteria.
     *
     * @return value for alpha property
     */
    fun getRegularCriteriaAlpha(): Float {
        // Regular criteria are dimmed until the user has joined; a null contest counts as not
        // joined.
        return if (contestData.value?.joined == true) {
            1F
        } else {
            0.5F
        }
    }

    /***
     * What alpha value the criteria should have. Differs depending on if it's regular
     * or a paid criteria.
     *
     * @return value for alpha property
     */
    fun getPaidCriteriaAlpha(): Float {
        val contest = contestData.value
        // Paid criteria are full opacity only before joining and while contestState is 0; any
        // other state dims them.
        return if ((contest?.joined != true)
                && (contestData.value?.contestState == 0)
        )
            1F
        else
            0.5F
    }

    /***
     * Gets the text for the number of bonus units to gain from the [Contest].
     * Is an empty [SpannableStringBuilder] if no units.
     *
     * @param context the context in which the [SpannableStringBuilder] is constructed
     *
     * @return the number of bonus units spannable, or empty spannable if no units
     */
    fun getBonusUnitsText(context: Context): SpannableStringBuilder {
        // No loyalty status yields empty text, matching getBonusUnitsVisibility, which hides the
        // view in that case.
        val loyaltyStatus = LoyaltyStatusManager.loyaltyStatus
                ?: return SpannableStringBuilder("")

        val units = loyaltyStatus.contestBonusUnits
        // Zero or negative bonus units also give empty text, so text and visibility agree.
        return if (units > 0) {
            // The fee decides which wording is used; the icon is scaled to 9 by 10
            // density-independent pixels via ScreenUtils.
            StringHelper.insertDrawable(
                    StringHelper.insertString(
                            context.getString(
                                    if (hasFee)
                                        R.string.loyalty_status_contest_bonus_units_paid
                                    else
                                        R.string.loyalty_status_contest_bonus_units_non_paid
                            ),
                            units.toString()
                    ),
                    context.createDrawable(R.drawable.icon_units),
                    ScreenUtils.getPixels(context, 9),
                    ScreenUtils.getPixels(context, 10)
            )
        } else {
            SpannableStringBuilder("")
        }
    }

    /***
     * Whether the [Contest] should show the "bonus units text".
     *
     * @return either [View.GONE] or [View.VISIBLE]
     */
    fun getBonusUnitsVisibility(): Int {
        // Must stay in step with getBonusUnitsText: GONE exactly when that returns empty text.
        val loyaltyStatus = LoyaltyStatusManager.loyaltyStatus ?: return View.GONE
        return if (loyaltyStatus.contestBonusUnits <= 0) View.GONE else View.VISIBLE
    }

    /***
     * Gets the text for the number of criteria completed for the [Contest].
     * Is an empty [SpannableString] if not joined to contest.
     *
     * @param context the context in which the [SpannableString] is constructed
     *
     * @return the complete count spannable, or empty spannable if not enrolled
     */
    fun getCriteriaCompleteText(context: Context): SpannableString {
        // Worked example: 2 of 5 criteria completed inserts "::1/5" into the template, then
        // formats "2" in the primary text colour at 1.5 scale.
        return if (contestData.value?.joined == true) {
            StringHelper.insertFormattedString(
                    context,
                    StringHelper.insertString(
                            context.getString(R.string.criteria_complete),
                            "::1/" + contestData.value?.getTotalCriteria().orDefault(0)
                    ),
                    contestData.value?.getCompletedCriteria().orDefault(0).toString(),
                    R.attr.colorPrimaryText,
                    false,
                    false,
                    0,
                    1.5F
            )
        } else {
            // Returned when not joined or no contest is set, giving an empty label.
            SpannableString("")
        }
    }
}

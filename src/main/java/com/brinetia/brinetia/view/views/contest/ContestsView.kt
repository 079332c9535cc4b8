/*
 * Shows one drop-down row for the contest held in ContestManager.relevantContest, choosing a
 * layout by the contest's userState and filling in its prize, description, criteria and countdown
 * views. When a contest is already held, bind renders it at once. Otherwise bind clears the
 * holder, shows the loader and starts a fetch whose results reach the view through the
 * contestListener and fetchListener fields. refreshContest rebuilds the holder from scratch on
 * every call and owns the single countdownTimer, which startCountdown replaces. onDestroy, which
 * also runs on detach, clears the listeners and cancels the timer.
 */
package com.brinetia.brinetia.view.views.contest

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.model.models.contest.Criteria
import com.brinetia.brinetia.model.singleton.contest.ContestHelper
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.CircularProgressDrawable
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import android.os.CountDownTimer
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import unnamed.PageView

class ContestsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    PageView {
    var contestListener: ((Contest?, Contest?) -> Unit)? = null
    var fetchListener: ((String, String, Int) -> Unit)? = null

    /**
     * This is the only running countdown. Every path that starts a new one cancels this one first,
     * so at most one timer ticks for this view.
     */
    var countdownTimer: CountDownTimer? = null
    var loader: LoaderView? = null
    var onContestsFetched: (() -> Unit)? = null

    /**
     * Used both when no contest is held and when userState matches none of the known branches; the
     * caller empties the holder first, so this row is the only one shown.
     */
    private fun setUpNoContest(contestHolder: LinearLayout) {
        contestHolder.addView(
            LayoutInflater.from(context).inflate(
                R.layout.item_no_contest_drop_down,
                contestHolder,
                false
            )
        )
    }

    override fun bind() {
        loader = findViewById(R.id.loader)

        // A contest that is already held is drawn immediately with no fetch; only a null one
        // triggers loading.
        val contest = ContestManager.relevantContest
        if (contest == null) {
            //Schedule show loader
            loader?.scheduleShow()

            val contestHolder = findViewById<LinearLayout>(R.id.contest_holder)
            // Clearing first keeps rows from an earlier bind from staying visible while the fetch
            // runs.
            contestHolder.removeAllViews()

            contestListener = ContestsDropDownSuccess(this)
            fetchListener = ContestsErrorHandler(this)

            //Log event
            Analytics.logEvent("CONTESTS_DROP_DOWN_LOAD", context)

            // The fields are read when the fetch completes, so a fetch that completes after
            // onDestroy finds them nulled and does nothing.
            ContestManager.fetchContests(context, { prev, cur -> contestListener?.invoke(prev, cur) }, { domain, message, code -> fetchListener?.invoke(domain, message, code) })
        } else {
            refreshContest()
        }
    }

    /**
     * Each step tolerates being repeated, which matters because onDetachedFromWindow also calls
     * this, so it can run twice.
     */
    override fun onDestroy() {
        contestListener = null
        fetchListener = null
        onContestsFetched = null


        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * Detaching runs the same cleanup, so a view that is removed without an explicit onDestroy
     * still stops its timer and drops its listeners.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.onDestroy()
    }

    /**
     * Wires the row's contest_button to a ContestClickHandler that carries participantsOnly, and
     * fills prize_image; every row layout passed in must contain both ids.
     */
    fun bindContestButton(contest: Contest, contestRow: View, participantsOnly: Boolean) {
        val contestButton = contestRow.findViewById<PressableButton>(R.id.contest_button)
        val prizeImage =  contestRow.findViewById<ImageView>(R.id.prize_image)

        contestButton.setOnClickListener(ContestClickHandler(contest, this, participantsOnly))
        // A remote image is loaded only for a non-unit prize with a non-empty prizeImage string;
        // unit prizes and prizes without an image show the bundled units_chest drawable.
        if (!contest.isUnitPrize() && contest.prizeImage.isNotEmpty()) {
            // Clearing first stops the previous drawable from showing while the new load is still
            // pending.
            prizeImage.setImageDrawable(null)
            ImageLoader.load(prizeImage, contest.prizeImage, null)
        } else {
            prizeImage.setImageResource(R.drawable.units_chest)
        }
    }

    fun refreshContest() {
        val contestHolder: LinearLayout = findViewById(R.id.contest_holder)
        // The holder and the timer are reset before anything else, so each refresh leaves exactly
        // one row and at most one countdown; a null contest ends with the no-contest row and no
        // timer.
        contestHolder.removeAllViews()

        countdownTimer?.cancel()
        countdownTimer = null

        val contest = ContestManager.relevantContest
        if (contest == null) {
            setUpNoContest(contestHolder)
            return
        }

        // userState picks the layout. 0 or 1 inflate the new-contest row, 2, 4 or 5 the criteria
        // row, 3, 6 or 7 the lost row, and 8 the won row; any other value gets the no-contest row.
        // Only the first two branches start a countdown.
        when (contest.userState) {
            0, 1 -> {
                val contestRow: View = LayoutInflater.from(context).inflate(
                    R.layout.item_new_contest_drop_down,
                    contestHolder,
                    false
                )
                contestHolder.addView(contestRow)

                val prizeName = contestRow.findViewById<TextView>(R.id.prize_name)
                val unitImage = contestRow.findViewById<ImageView>(R.id.unit_image)
                val enterToWin = contestRow.findViewById<TextView>(R.id.enter_to_win)

                //Update prize stuff
                unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
                bindContestButton(contest, contestRow, false)
                prizeName.text = contest.prizeTitle
                // Falls back to the bundled enter text when the contest supplies an empty
                // prizeEnter.
                enterToWin.text = if (contest.prizeEnter.isNotEmpty()) {
                    contest.prizeEnter
                } else {
                    context.getString(R.string.bonus_units_contest_description_enter)
                }
                startCountdown(contestRow, contest)
            }

            2, 4, 5 -> {
                val contestRow: View = LayoutInflater.from(context).inflate(
                    R.layout.item_contest_drop_down,
                    contestHolder,
                    false
                )
                contestHolder.addView(contestRow)

                val prizeName = contestRow.findViewById<TextView>(R.id.prize_name)
                val unitImage = contestRow.findViewById<ImageView>(R.id.unit_image)

                // The three holders map to criteria indices 0 to 2. For example, a contest with
                // two criteria hides the third holder, and criteria past the third are never
                // shown.
                val holders = listOf(
                    CriteriaHolder(contestRow.findViewById(R.id.criteria_one), 1),
                    CriteriaHolder(contestRow.findViewById(R.id.criteria_two), 2),
                    CriteriaHolder(contestRow.findViewById(R.id.criteria_three), 3)
                )

                //Update prize stuff
                unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
                bindContestButton(contest, contestRow, false)
                prizeName.text = contest.prizeTitle

                // The prize title autosizes between 10 and 22 dip in 1 dip steps; the new-contest
                // branch makes no such call and keeps the layout's own text size.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    prizeName, 10, 22, 1, TypedValue.COMPLEX_UNIT_DIP
                )

                //Start countdown
                startCountdown(contestRow, contest)

                //Update criteria
                for (index in 0..holders.lastIndex) {
                    val criteriaHolder = holders[index]
                    val criteria = contest.getCriteria().getOrNull(index)
                    if (criteria == null) {
                        criteriaHolder.layout.visibility = View.GONE
                    } else {
                        criteriaHolder.layout.visibility = View.VISIBLE
                        //Update stuff based on completion
                        criteriaHolder.image.setImageDrawable(criteria.getImageDrawable(context, false))
                        // A complete criterion shows only the check and is dimmed to half alpha.
                        // An incomplete one shows its 1-based position inside a freshly built
                        // progress circle, at full alpha.
                        if (criteria.isComplete()) {
                            //Only checkbox
                            criteriaHolder.orderCircle.visibility = View.INVISIBLE
                            criteriaHolder.checkIcon.visibility = View.VISIBLE
                            criteriaHolder.orderNumber.text = ""
                            criteriaHolder.criteria.alpha = 0.5f
                            criteriaHolder.image.alpha = 0.5f
                        } else {
                            //Only order
                            criteriaHolder.orderCircle.visibility = View.VISIBLE
                            criteriaHolder.checkIcon.visibility = View.INVISIBLE
                            criteriaHolder.orderNumber.text = criteriaHolder.position.toString()
                            criteriaHolder.criteria.alpha = 1.0f
                            criteriaHolder.image.alpha = 1.0f
                            criteriaHolder.layout.context.run {
                                val circle = CircularProgressDrawable(
                                    this,
                                    R.attr.contestAccent,
                                    ScreenUtils.getPixels(this, 11).toFloat(),
                                    ScreenUtils.getPixels(this, 3).toFloat(),
                                    R.attr.drawableBackground
                                )
                                circle.backgroundHidden = true
                                circle.setProgressEnd(criteria.getProgress())
                                criteriaHolder.orderCircle.setImageDrawable(circle)
                            }
                        }

                        // replace text and visibility for units cost
                        if (criteria is Criteria.XUnitsCriteria){
                            // Only an XUnitsCriteria carries a units cost; for every other
                            // criterion the text is blanked and the view is removed from the
                            // layout.
                            criteriaHolder.unitCost.text = criteria.unitsCost.toString()
                            criteriaHolder.unitCost.visibility = View.VISIBLE
                        } else {
                            criteriaHolder.unitCost.text = ""
                            criteriaHolder.unitCost.visibility = View.GONE
                        }

                        criteriaHolder.criteria.text = criteria.getText(context, false)

                        // The criterion text autosizes between 5 and 14 dip in 1 dip steps.
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                            criteriaHolder.criteria, 5, 14, 1, TypedValue.COMPLEX_UNIT_DIP
                        )
                    }
                }

            }

            6, 7, 3 -> {
                // A contestState of 2 both sends the button to the participants view and relabels
                // it with the winner text. For the description, userState 6 gets the next-contest
                // text, while 3 and 7 get the thanks-for-participating text.
                val revealState = contest.contestState
                val contestRow: View = LayoutInflater.from(context).inflate(
                    R.layout.item_lost_contest_drop_down,
                    contestHolder,
                    false
                )
                contestHolder.addView(contestRow)

                val prizeName = contestRow.findViewById<TextView>(R.id.prize_name)
                val unitImage = contestRow.findViewById<ImageView>(R.id.unit_image)
                val description = contestRow.findViewById<TextView>(R.id.description)

                //Update prize stuff
                unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
                bindContestButton(contest, contestRow, revealState == 2)
                prizeName.text = contest.prizeTitle

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    prizeName, 10, 22, 1, TypedValue.COMPLEX_UNIT_DIP
                )

                //Update description
                description.text = context.getString(
                    if (contest.userState == 6) R.string.contest_next_description else R.string.contest_thanks_participating_description
                )

                //Update participant button
                if (revealState == 2) {
                    val contestButton =
                        contestRow.findViewById<PressableButton>(R.id.contest_button)
                    contestButton.setMainString(context.getString(R.string.button_contest_winner))
                }
            }

            8 -> {
                val contestRow: View = LayoutInflater.from(context).inflate(
                    R.layout.item_won_contest_drop_down,
                    contestHolder,
                    false
                )
                contestHolder.addView(contestRow)

                val prizeName = contestRow.findViewById<TextView>(R.id.prize_name)
                val unitImage = contestRow.findViewById<ImageView>(R.id.unit_image)
                val description = contestRow.findViewById<TextView>(R.id.description)

                //Update prize stuff
                unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
                // A won row's button always opens the participants view.
                bindContestButton(contest, contestRow, true)
                prizeName.text = contest.prizeTitle

                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    prizeName, 10, 22, 1, TypedValue.COMPLEX_UNIT_DIP
                )

                //Update description
                description.text = context.getString(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // API level N and newer get this description; older versions get the
                        // no-emoji variant.
                        R.string.contest_you_are_winner_description
                    } else {
                        R.string.contest_you_are_winner_description_no_emoji
                    }
                )
            }

            else -> {
                setUpNoContest(contestHolder)
            }
        }
    }

    /**
     * Cancels any running timer, then asks ContestHelper for a new one tied to the row's ends_in
     * text and to a ContestsRefreshAction for this contest and row. If that call returns null, no
     * timer is left running.
     */
    fun startCountdown(contestRow: View, contest: Contest) {
        val endsIn = contestRow.findViewById<TextView>(R.id.ends_in)
        //Start timer and cancel current timer if not null
        countdownTimer?.cancel()
        countdownTimer = null

        countdownTimer = ContestHelper.getContestCountdown(
            contest,
            endsIn,
            ContestsRefreshAction(this, contest, contestRow)
        )

        countdownTimer?.start()
    }

    override fun setUseScrollState(isUsingIt: Boolean) {}

    override fun onResume() {
        // Stub
    }

    override fun onStart() {}
    override fun onPause() {}


    /**
     * Caches the views of one criteria block. position is the 1-based number shown in the order
     * circle, while the criteria list is read with 0-based indices.
     */
    inner class CriteriaHolder(val layout: ConstraintLayout, val position: Int) {
        val orderCircle: ImageView
        val checkIcon: ImageView
        val orderNumber:  TextView
        val image: ImageView
        val criteria: TextView
        val unitCost: TextView

        /**
         * Each id is looked up inside this block's layout only, so the three blocks never share
         * views.
         */
        init {
            orderCircle = layout.findViewById(R.id.order_circle)
            checkIcon = layout.findViewById(R.id.check)
            orderNumber = layout.findViewById(R.id.order_number)
            image = layout.findViewById(R.id.image)
            unitCost = layout.findViewById(R.id.unit_cost)
            criteria = layout.findViewById(R.id.criteria)
        }
    }

    companion object {
        const val NO_STATE: Int = 0
    }

}

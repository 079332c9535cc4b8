/*
 * Shows the user's current contest in a drop-down panel. onCreate either draws the contest already
 * held in ContestManager.relevantContest or fetches it first behind the loader. setUpContest then
 * clears the holder and inflates one of five layouts chosen by the contest's userState. Each
 * layout fills in the prize title, image and button, and some also start a countdown. State shared
 * between methods is the single contestTimer and the stored fetch callbacks; onDestroy, which also
 * runs on detach, clears both.
 */
package com.brinetia.brinetia.contests

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.pressableviews.PressableButton

class ContestsView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MainView {

    /**
     * Binds one criterion row inside an active-contest layout; order is the number from 1 to 3
     * shown in the circle while the criterion is still open.
     */
    inner class CriteriaHolder(val view: ConstraintLayout, val order: Int) {
        private val circle: ImageView = view.findViewById(R.id.order_circle)
        private val check: ImageView = view.findViewById(R.id.check)
        private val orderView: TextView = view.findViewById(R.id.order_number)
        private val image: ImageView = view.findViewById(R.id.image)
        private val costView: TextView = view.findViewById(R.id.unit_cost)
        private val criteriaView: TextView = view.findViewById(R.id.criteria)

        /**
         * A null criterion hides the row with GONE, so a contest with fewer criteria collapses the
         * unused rows. A complete criterion swaps the number for a check mark and dims its text
         * and image to half opacity.
         */
        fun setUpCriteria(criteria: Criteria?) {
            if (criteria == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                image.setImageDrawable(criteria.getImageDrawable(context, false))
                val alpha: Float
                if (criteria.isComplete()) {
                    circle.visibility = View.INVISIBLE
                    check.visibility = View.VISIBLE
                    orderView.text = ""
                    alpha = 0.5f
                } else {
                    circle.visibility = View.VISIBLE
                    check.visibility = View.INVISIBLE
                    orderView.text = order.toString()
                    alpha = 1f
                }
                criteriaView.alpha = alpha
                image.alpha = alpha

                // Only unit-count criteria show a cost; every other kind clears the cost label and
                // removes it from layout.
                if (criteria is Criteria.XUnitsCriteria) {
                    costView.text = criteria.unitsCost.toString()
                    costView.visibility = View.VISIBLE
                } else {
                    costView.text = ""
                    costView.visibility = View.GONE
                }
                criteriaView.text = criteria.getText(context)
                // Auto-sizes the criterion text between 5 and 14 in steps of 1, with unit code 1,
                // which is TypedValue.COMPLEX_UNIT_DIP.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(criteriaView, 5, 14, 1, 1)
            }
        }
    }

    /**
     * Looked up in onCreate; it stays null until then, so every use goes through a safe call.
     */
    private var loaderView: LoaderView? = null

    /**
     * Kept in fields, not passed directly, so onDestroy can null them while a fetch is still
     * pending.
     */
    private var onSuccess: ((list: Contest?, upgrade: Contest?) -> Unit)? = null
    private var onFailure: ((errDomain: String, errMessage: String, i: Int) -> Unit)? = null
    /**
     * Optional hook that runs only after a successful fetch has been drawn; onDestroy clears it.
     */
    var onContestsFetched: (() -> Unit)? = null
    /**
     * Holds at most one running countdown; setUpTimer and setUpContest cancel the old one before
     * they replace it.
     */
    private var contestTimer: CountDownTimer? = null

    /**
     * toParticipants adds participants_arg=true to the ContestActivity intent; won contests and
     * lost contests whose contestState is 2 pass true. The one-time listener wraps the launch.
     */
    private fun addPrize(contest: Contest, view: View, toParticipants: Boolean) {
        val prizeButton: PressableButton = view.findViewById(R.id.contest_button)
        val prizesImage: ImageView = view.findViewById(R.id.prize_image)
        prizeButton.setOnClickListener(OneTimeClickListener {
            Analytics.logEvent("CONTESTS_DROP_DOWN_DETAILS", contest.contestBundle)
            it.context.startActivity(Intent(it.context, ContestActivity::class.java).apply {
                putExtra("contest_id", contest.contestId)
                if (toParticipants) {
                    putExtra("participants_arg", true)
                }
            })
            (it.context as? Activity)?.overridePendingTransition(R.anim.fadein, R.anim.nothing)
        })

        // A non-unit prize with an image URL loads that image remotely, after clearing the
        // layout's default drawable first. A unit prize, or an empty URL, shows the bundled chest
        // instead.
        if (!contest.isUnitPrize() && contest.prizeImage.isNotEmpty()) {
            prizesImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.prizeImage, prizesImage)
        } else {
            prizesImage.setImageResource(R.drawable.units_chest)
        }
    }

    private fun loadContests() {
        loaderView?.show()
        // Empties the holder so that only the loader is visible while the fetch runs.
        findViewById<LinearLayout>(R.id.contest_holder).removeAllViews()
        // Ignores the delivered contests; setUpContest reads ContestManager.relevantContest
        // instead. The loader is hidden only after the layout is built.
        onSuccess = { _, _ ->
            Analytics.logEvent("CONTESTS_DROP_DOWN_SUCCESS")
            setUpContest()
            loaderView?.cancel()
            onContestsFetched?.invoke()
        }
        // On failure the holder stays empty, an error dialog is shown and the loader is cancelled.
        onFailure = { errDomain, errMessage, i ->
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                context,
                errDomain,
                errMessage,
                i
            )
            loaderView?.cancel()
        }
        Analytics.logEvent("CONTESTS_DROP_DOWN_LOAD")
        // The callbacks passed on here read the stored fields when the fetch completes, so a
        // fetch that completes after onDestroy finds them nulled and does nothing.
        ContestManager.fetchContests(context, { list, upgrade -> onSuccess?.invoke(list, upgrade) }, { errDomain, errMessage, i -> onFailure?.invoke(errDomain, errMessage, i) })
    }

    private fun setUpActiveContest(contest: Contest, contestHolder: LinearLayout) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_contest_drop_down, contestHolder, false)
        contestHolder.addView(view)
        val prizeName: TextView = view.findViewById(R.id.prize_name)
        val unitImage: ImageView = view.findViewById(R.id.unit_image)
        // Exactly three rows are bound, numbered 1, 2 and 3.
        val criteriaViews = listOf(
            CriteriaHolder(view.findViewById(R.id.criteria_one), 1),
            CriteriaHolder(view.findViewById(R.id.criteria_two), 2),
            CriteriaHolder(view.findViewById(R.id.criteria_three), 3)
        )

        unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
        addPrize(contest, view, false)
        prizeName.text = contest.prizeTitle
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(prizeName, 10, 22, 1, 1)
        setUpTimer(contest, view)
        // getOrNull maps criteria to rows by index. With two criteria, index 2 gets null and the
        // third row is hidden; any criteria past the third are never shown.
        criteriaViews.forEachIndexed { index, item ->
            item.setUpCriteria(contest.criteria.getOrNull(index))
        }
    }

    private fun setUpContest() {
        val contestHolder = findViewById<LinearLayout>(R.id.contest_holder)
        contestHolder.removeAllViews()
        // Cancels the old timer before rebuilding, because it still writes to a text view that
        // removeAllViews has just detached.
        contestTimer?.cancel()
        contestTimer = null
        val contest = ContestManager.relevantContest
        val userState = contest?.userState
        // A non-null user state implies a non-null contest
        if (userState == 0 || userState == 1) {
            setUpNewContest(contest!!, contestHolder)
        } else if (userState == 2 || userState == 4 || userState == 5) {
            setUpActiveContest(contest!!, contestHolder)
        } else if (userState == 6 || userState == 7 || userState == 3) {
            setUpLostContest(contest!!, contestHolder, contest.contestState)
        } else if (userState == 8) {
            setUpWonContest(contest!!, contestHolder)
        } else {
            // Reached for a null contest or for any other state, such as 9, and draws the static
            // empty layout.
            setUpNoContest(contestHolder)
        }
    }

    private fun setUpLostContest(contest: Contest, contestHolder: LinearLayout, contestState: Int) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_lost_contest_drop_down, contestHolder, false)
        contestHolder.addView(view)
        val prizeName: TextView = view.findViewById(R.id.prize_name)
        val unitImage: ImageView = view.findViewById(R.id.unit_image)
        val descriptionTextView: TextView = view.findViewById(R.id.description)
        unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
        // contestState 2, marked Winner below, sends the button to the participants list and
        // relabels it.
        addPrize(contest, view, contestState == 2)
        prizeName.text = contest.prizeTitle
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(prizeName, 10, 22, 1, 1)
        // userState 6 gets the next-contest text; states 3 and 7 get the thanks-for-participating
        // text.
        descriptionTextView.text = context.getString(if (contest.userState == 6) R.string.contest_next_description else R.string.contest_thanks_participating_description)
        val contestButton: PressableButton = view.findViewById(R.id.contest_button)
        if (contestState == 2) { // Winner
            val mainString = context.getString(R.string.button_contest_winner)
            contestButton.setMainString(mainString)
        }
    }

    private fun setUpNewContest(contest: Contest, contestHolder: LinearLayout) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_new_contest_drop_down, contestHolder, false)
        contestHolder.addView(view)
        val prizeName: TextView = view.findViewById(R.id.prize_name)
        val unitImage: ImageView = view.findViewById(R.id.unit_image)
        val descriptionTextView: TextView = view.findViewById(R.id.enter_to_win)
        unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
        addPrize(contest, view, false)
        prizeName.text = contest.prizeTitle
        // An empty prizeEnter falls back to the default enter text from resources.
        descriptionTextView.text = if (contest.prizeEnter.isNotEmpty()) contest.prizeEnter else context.getString(R.string.bonus_units_contest_description_enter)
        setUpTimer(contest, view)
    }

    /**
     * The empty layout starts no timer and sets no button.
     */
    private fun setUpNoContest(contestHolder: LinearLayout) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_no_contest_drop_down, contestHolder, false)
        contestHolder.addView(view)
    }

    /**
     * The lambda given to ContestHelper.getContestCountdown calls setUpTimer again with the same
     * contest and view, which cancels this timer and builds a new one from the same arguments. If
     * the helper returns null, start is skipped.
     */
    private fun setUpTimer(contest: Contest, view: View) {
        val timerTextView = view.findViewById<TextView>(R.id.ends_in)
        contestTimer?.cancel()
        contestTimer = null
        contestTimer = ContestHelper.getContestCountdown(contest, timerTextView) {
            setUpTimer(contest, view)
        }
        contestTimer?.start()
    }

    private fun setUpWonContest(contest: Contest, contestHolder: LinearLayout) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_won_contest_drop_down, contestHolder, false)
        contestHolder.addView(view)
        val prizeName: TextView = view.findViewById(R.id.prize_name)
        val unitImage: ImageView = view.findViewById(R.id.unit_image)
        val descriptionTextView: TextView = view.findViewById(R.id.description)
        unitImage.visibility = if (contest.isUnitPrize()) View.VISIBLE else View.GONE
        // A won contest always opens the participants list.
        addPrize(contest, view, true)
        prizeName.text = contest.prizeTitle
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(prizeName, 10, 22, 1, 1)
        // API 24 (Build.VERSION_CODES.N) and above get the emoji description; older versions get
        // the variant without emoji.
        descriptionTextView.text = context.getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) R.string.contest_you_are_winner_description else R.string.contest_you_are_winner_description_no_emoji)
    }

    override fun onCreate() {
        // Must be assigned before loadContests, which calls show on it.
        loaderView = findViewById(R.id.loader)
        if (ContestManager.relevantContest == null) {
            loadContests()
        } else {
            setUpContest()
        }
    }

    /**
     * Also runs from onDetachedFromWindow, so it can run twice; a second run finds everything
     * already null and does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        onSuccess = null
        onFailure = null
        onContestsFetched = null
        contestTimer?.cancel()
        contestTimer = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window stops the countdown and drops the pending fetch callbacks.
        onDestroy()
    }

    /**
     * This override and the three below only delegate to the MainView defaults and add no
     * behaviour.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun setUseScrollState(useScrollState: Boolean) {
        super.setUseScrollState(useScrollState)
    }
}

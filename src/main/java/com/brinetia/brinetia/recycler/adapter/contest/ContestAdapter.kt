/*
 * Shows the current and the last contest from ContestManager as cards with a countdown,
 * status-dependent texts and a prize image. ContestViewHolderFactory builds the inner holders.
 * Each holder wires its card once to ContestOpenListener for clicks and to
 * ContestBackgroundResizer for its rounded background. On each bind a holder starts a fresh
 * countdown whose ContestRefreshCallback rebinds the whole list, and it cancels the old timer on
 * rebind or recycle.
 */
package com.brinetia.brinetia.recycler.adapter.contest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.model.singleton.contest.ContestHelper
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import android.os.CountDownTimer
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.recycler.adapter.abstracts.BrinetiaAdapter
import com.brinetia.brinetia.views.recyclerviews.SimpleViewHolder
import androidx.annotation.Keep
import com.brinetia.brinetia.component.drawable.bitmap.RoundCornerBitmapDrawable

@Keep
class ContestAdapter : BrinetiaAdapter<Contest, ContestAdapter.ContestViewHolder>() {

    override val layout = R.layout.item_bonus_contest

    /**
     * The factory keeps this adapter because an inner holder can only be created through an
     * adapter instance.
     */
    public override val constructor: (View) -> ContestViewHolder = ContestViewHolderFactory(this)

    /**
     * Current comes before last, and each is added only when non-null, so the list holds zero to
     * two items.
     */
    init {
        val list = ArrayList<Contest>()
        ContestManager.currentContest?.also { list.add(it) }
        ContestManager.lastContest?.also { list.add(it) }
        setItems(list)
    }

    /**
     * Holders read this only in onBind, so one set after a holder was bound reaches it on its next
     * bind.
     */
    var touchListener: View.OnTouchListener? = null

    inner class ContestViewHolder(view: View) : SimpleViewHolder<Contest>(view) {
        /**
         * Exposes the bound contest so ContestOpenListener can read its id at click time.
         */
        val item: Contest?
            get() = mItem

        private val contestLayout = view.findViewById<ShrinkableConstraintLayout>(R.id.bonus_contest)
        private val countdownText = view.findViewById<TextView>(R.id.countdown_text)
        private val unitsLogo = view.findViewById<View>(R.id.units_logo)
        private val descriptionTop = view.findViewById<TextView>(R.id.description_top)
        private val descriptionBottom = view.findViewById<TextView>(R.id.description_bottom)
        private val prizeImage = view.findViewById<ImageView>(R.id.image)
        private var countdownTimer: CountDownTimer? = null
        private var addedTouchListener: View.OnTouchListener? = null

        init {
            // Without the card view the holder gets no click handler and no rounded background.
            contestLayout?.also { layout ->
                layout.setOnClickListener(ContestOpenListener(this))
                layout.background = RoundCornerBitmapDrawable(layout.context, R.drawable.bonus_units_contest, 10)
                layout.layoutListener = ContestBackgroundResizer(layout)
            }
        }

        override fun onBind(item: Contest) {
            super.onBind(item)

            // Stops the timer of the previous contest so a reused holder does not keep ticking
            // into the same countdown text.
            countdownTimer?.cancel()
            countdownTimer = null
            this.item?.also { contest ->
                countdownText?.also {
                    // The timer may be null, and then no countdown runs for this bind.
                    val timer = ContestHelper.getContestCountdown(contest, it, ContestRefreshCallback(this@ContestAdapter))
                    timer?.start()
                    countdownTimer = timer
                }
            }

            val status = item.userState
            // Codes 6, 7 and anything above 8 fall through to the ended texts.
            when {
                status < 4 -> // entries open
                    bindDescription(item.prizeTitle, R.string.bonus_units_contest_description_enter, item.isUnitPrize())
                status in 4..5 -> // winner to be announced
                    bindDescriptionResources(R.string.bonus_units_contest_description_tba1, R.string.bonus_units_contest_description_tba2)
                status == 8 -> // winner announced
                    bindDescriptionResources(R.string.bonus_units_contest_description_winner1, R.string.bonus_units_contest_description_winner2)
                else -> // contest ended
                    bindDescriptionResources(R.string.bonus_units_contest_description_ended1, R.string.bonus_units_contest_description_ended2)
            }

            // A unit prize uses the bundled chest image and skips ImageLoader.
            if (item.isUnitPrize()) {
                prizeImage?.setImageResource(R.drawable.units_chest)
            } else {
                // Clears the previous contest's image before loading, so a reused holder does not
                // show it.
                prizeImage?.setImageDrawable(null)
                this.item?.also { contest ->
                    ImageLoader.load(prizeImage, contest.prizeImage, null)
                }
            }

            // Adds the listener only when it is new to this holder, so rebinding does not add it
            // again.
            touchListener?.also {
                if (it !== addedTouchListener) {
                    contestLayout?.addTouchListener(it)
                    addedTouchListener = it
                }
            }
        }

        private fun bindDescriptionResources(description1: Int, description2: Int) {
            // Falls back to an empty text when the view or its context is missing.
            val description = descriptionBottom?.context?.getString(description2) ?: ""
            bindDescription(description, description1, false)
        }

        /**
         * For open entries the prize title fills the bottom line, and the units logo shows only
         * for unit prizes.
         */
        private fun bindDescription(description: String, topDescription: Int, unitsVisible: Boolean) {
            descriptionTop?.text = (descriptionTop?.context?.getString(topDescription) ?: "")
            descriptionBottom?.text = description
            unitsLogo?.visibility = if (unitsVisible) View.VISIBLE else View.GONE
        }

        /**
         * Cancels the countdown so a recycled holder stops updating its text.
         */
        override fun onRecycle() {
            super.onRecycle()
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }
}

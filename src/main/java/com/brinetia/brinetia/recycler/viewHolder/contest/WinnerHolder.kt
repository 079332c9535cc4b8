/*
 * Binds a contest to a list row with its prize image, a live countdown in the "ends in" text, and
 * either the winner's name and avatar or placeholder text. onBind chooses the images and text,
 * then starts a countdown from ContestHelper that re-creates itself whenever the helper invokes
 * its callback. cancelTimer, from the Timer interface, stops the countdown so a recycled or
 * detached row leaves no timer updating its text.
 */
package com.brinetia.brinetia.recycler.viewHolder.contest

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestHelper
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.interfaces.Timer

class WinnerHolder(view: View) : RecyclerView.ViewHolder(view), Timer {

    private val prizeImage: ImageView = view.findViewById(R.id.prize_image)
    private val endsInText: TextView = view.findViewById(R.id.ends_in)
    private val avatarImage: ImageView = view.findViewById(R.id.avatar_image)
    private val winnerNameText: TextView = view.findViewById(R.id.winner_name)
    private val grandWinnerText: TextView = view.findViewById(R.id.grand_winner)
    /**
     * Holds the single active countdown for this row; null once cancelled.
     */
    private var countdownTimer: CountDownTimer? = null

    override fun cancelTimer() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    // Replaces any running countdown; the callback restarts it for the same contest.
    private fun refreshCountdown(contest: Contest) {
        // Cancelling before replacing stops the old timer from writing to endsInText alongside the
        // new one when a row is rebound.
        countdownTimer?.cancel()
        countdownTimer = null
        countdownTimer = ContestHelper.getContestCountdown(contest, endsInText) {
            refreshCountdown(contest)
        }
        countdownTimer?.start()
    }

    fun onBind(contest: Contest) {
        // Unit prizes and contests with an empty prize URL both show the chest drawable.
        if (contest.isUnitPrize() || contest.prizeImage.isEmpty()) {
            prizeImage.setImageResource(R.drawable.units_chest)
        } else {
            // Clearing the drawable first keeps a recycled row from showing the previous contest's
            // image before the new URL is displayed.
            prizeImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.prizeImage, prizeImage)
        }
        refreshCountdown(contest = contest)

        // An empty winnerUid means no winner yet, so the question-mark title, TBA subtitle and
        // blank avatar are shown.
        if (contest.winnerUid.isNotEmpty()) {
            winnerNameText.text = contest.winnerName
            grandWinnerText.text = itemView.context.getString(R.string.contest_grand_winner_subtitle)
            avatarImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.winnerAvatar, avatarImage)
        } else {
            winnerNameText.text = itemView.context.getString(R.string.contest_question_marks_title)
            grandWinnerText.text = itemView.context.getString(R.string.contest_winner_tba_subtitle)
            avatarImage.setImageResource(R.drawable.contest_blank_avatar)
        }
    }
}

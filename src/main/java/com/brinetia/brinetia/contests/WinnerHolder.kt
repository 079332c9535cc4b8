/*
 * Binds a contest to a row that shows its prize image, a countdown in endsIn, the winner or a
 * placeholder, and a description. onBind sets every view for the given contest and starts the
 * countdown through setUpTimer. The holder implements Timer so outside code can stop the countdown
 * through cancelTimer. Only one CountDownTimer is kept in mTimer, and it is replaced on each bind.
 */
package com.brinetia.brinetia.contests

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.utils.Timer

class WinnerHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Timer {

    private val backgroundImage: ImageView = itemView.findViewById(R.id.background_image)
    private val prizeImage: ImageView = itemView.findViewById(R.id.prize_image)
    private val endsIn: TextView = itemView.findViewById(R.id.ends_in)
    private val avatarImage: ImageView = itemView.findViewById(R.id.avatar_image)
    private val winnerName: TextView = itemView.findViewById(R.id.winner_name)
    private val winnerSubtitle: TextView = itemView.findViewById(R.id.grand_winner)
    private val description: TextView = itemView.findViewById(R.id.contest_description)
    private var mTimer: CountDownTimer? = null

    private fun setUpTimer(contest: Contest) {
        // The old countdown is cancelled before it is replaced, so a recycled holder never has two
        // timers writing to endsIn.
        mTimer?.cancel()
        mTimer = null

        // The callback calls setUpTimer again for the same contest, which cancels this timer and
        // starts a new countdown from ContestHelper.
        mTimer = ContestHelper.getContestCountdown(contest, endsIn) {
            setUpTimer(contest)
        }
        mTimer?.start()
    }

    fun onBind(contest: Contest) {
        // A unit prize or an empty image URL uses the built-in chest drawable instead of loading
        // an image.
        if (contest.isUnitPrize() || contest.prizeImage.isEmpty()) {
            prizeImage.setImageResource(R.drawable.units_chest)
        } else {
            // The image is cleared first so a recycled row does not show the previous contest's
            // image while the new one is set.
            prizeImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.prizeImage, prizeImage)
        }

        setUpTimer(contest)

        // A non-empty winnerUid is taken to mean a winner exists; otherwise placeholder text and a
        // blank avatar are shown.
        if (contest.winnerUid.isNotEmpty()) {
            winnerName.text = contest.winnerName
            winnerSubtitle.text = itemView.context.getString(R.string.contest_grand_winner_subtitle)

            avatarImage.setImageDrawable(null)
            ImageHelper.displayImageFromUrl(contest.winnerAvatar, avatarImage)
        } else {
            winnerName.text = itemView.context.getString(R.string.contest_question_marks_title)
            winnerSubtitle.text = itemView.context.getString(R.string.contest_winner_tba_subtitle)
            avatarImage.setImageResource(R.drawable.contest_blank_avatar)
        }

        description.text = ContestHelper.getContestDescription(itemView.context, contest)
    }

    override fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }
}

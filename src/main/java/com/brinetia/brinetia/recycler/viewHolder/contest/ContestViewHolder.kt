package com.brinetia.brinetia.recycler.viewHolder.contest

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.contest.ContestCountdownBinder
import unnamed.CancellableTimer
import com.brinetia.brinetia.model.models.contest.Contest
import unnamed.ContestCountdownTimer
import androidx.annotation.Keep

/**
 * View holder displaying the current contest information
 */
@Keep
class ContestViewHolder(
    view : View
) : RecyclerView.ViewHolder(view), CancellableTimer
{
    // Views
    val prizeImage: ImageView = view.findViewById(R.id.prize_image)
    val endsIn: TextView = view.findViewById(R.id.ends_in)
    val avatarImage: ImageView = view.findViewById(R.id.avatar_image)
    val winnerName: TextView = view.findViewById(R.id.winner_name)
    val grandWinner: TextView = view.findViewById(R.id.grand_winner)

    // Countdown timer of the bound contest
    private var timer : ContestCountdownTimer? = null

    // Set the timer to null when we know we're not going to need it anymore!
    override fun cancelTimer() {
        // Stopping the old timer before dropping it keeps a recycled holder from ticking into a
        // text view that now shows another contest.
        this.timer?.cancel()
        this.timer = null
    }

    // Bind the countdown of the given contest
    fun bindContest(contest: Contest) {
        // Cancel any previous timer
        this.cancelTimer()

        // The callback binds the same contest again
        this.timer = ContestCountdownBinder.bindCountdown(contest, this.endsIn) {
            // Rebinding on finish cancels this timer and starts a fresh countdown for the same
            // contest, so the holder never keeps two live timers.
            this.bindContest(contest)
        }

        // The binder may return null, in which case no countdown runs and the text view is left as
        // the binder set it.
        this.timer?.start()
    }
}

/*
 * Invite card holder that runs the callback when the card is tapped, forwards touches on its root
 * view to a SmoothPaginatedRecycler once attached, and keeps an optional countdown timer that is
 * cancelled when the holder is detached.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.scroll.recyclerView.SmoothPaginatedRecycler

class InviteCardViewHolder(val rootView: View, val callback: () -> Unit) :
        BaseViewHolder(rootView), CardTimer, RecyclerAttachable {
    var countDownTimer: CountDownTimer? = null
    val endsInText: TextView = rootView.findViewById(R.id.ends_in)

    init {
        rootView.findViewById<View>(R.id.inviteCard).setOnClickListener {
            callback()
        }
    }

    /**
     * Cancelling also drops the reference, so a second call with no timer does nothing.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetached() {
        cancelTimer()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun attachRecycler(recyclerView: SmoothPaginatedRecycler) {
        // touches on the card are handed on to the recycler
        rootView.setOnTouchListener { _, event -> recyclerView.onTouchEvent(event) }
    }

}

package com.brinetia.brinetia.view.interfaces

import androidx.recyclerview.widget.RecyclerView

/**
 * Interface implemented by any RecyclerView.ViewHolder that uses a timer (e.g. CountDownTimer)
 * This interface provides a method of canceling all timers in a screen.
 *
 */
interface Timer {

    /**
     * This method should cancel whatever timer is used by the implementing class.
     */
    fun cancelTimer()

    companion object {
        /**
         * Cancels all timers in a RecyclerView.
         */
        fun cancelAllTimerViews(view: RecyclerView?) {
            // attempt to cast the recycler view directly
            if (view is Timer) {
                // The RecyclerView itself may also run a timer, so it is cancelled before its
                // holders.
                view.cancelTimer()
            }

            // iterate over all children, attempt to cancel timer if the view holder is a timer
            if (view != null) {
                // Only attached children are visited; holders already recycled off screen are not
                // reached.
                for (i in 0 until view.childCount) {
                    val holder = view.getChildViewHolder(view.getChildAt(i))

                    if (holder is Timer) {
                        holder.cancelTimer()
                    }
                }
            }
        }
    }
}

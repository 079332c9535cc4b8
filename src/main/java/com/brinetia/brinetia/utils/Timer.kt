/*
 * cancelAllTimerViews calls cancelTimer on the RecyclerView and on each attached child's view
 * holder, wherever they implement Timer. A null recycler does nothing.
 */
package com.brinetia.brinetia.utils

import androidx.recyclerview.widget.RecyclerView

interface Timer {
    fun cancelTimer()

    companion object {
        fun cancelAllTimerViews(recycler: RecyclerView?) {
            (recycler as? Timer)?.cancelTimer()
            recycler?.run {
                for (i in 0 until childCount) {
                    getChildViewHolder(getChildAt(i))?.run {
                        (this as? Timer)?.cancelTimer()
                    }
                }
            }
        }
    }
}

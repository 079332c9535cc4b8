/*
 * A horizontal LinearLayoutManager whose smoothScrollToPosition runs a SlowSmoothScroller. The
 * speed value lives in the companion and is shared by every instance.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import unnamed.SlowSmoothScroller

@Keep
class SlowScrollingLinearLayoutManager protected constructor(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is made on each call, and the state argument is not used.
        SlowSmoothScroller(this, recyclerView)
            .apply {
                this.targetPosition = position
                startSmoothScroll(this)
            }
    }

    companion object {
        /**
         * setSpeed and scrollTime both write this one value.
         */
        var millisecondsPerInch: Float = 667F

        // The names the screens set the speed by.
        var scrollTime: Float
            get() = millisecondsPerInch
            set(value) { millisecondsPerInch = value }

        @JvmStatic
        fun setSpeed(speed: Float) {
            millisecondsPerInch = speed
        }
    }
}

package com.brinetia.brinetia.component.scroll.recyclerView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import unnamed.SlowSmoothScroller

@Keep
class SlowScrollingLinearLayoutManager protected constructor() : LinearLayoutManager(0) {

    override fun v0(
        recyclerView: RecyclerView,
        position: Int
    ) {
        // Smooth scrolls use SlowSmoothScroller, targeted at the requested position.
        SlowSmoothScroller(this, recyclerView)
            .apply {
                this.targetPosition = position
                startSmoothScroll(this)
            }
    }

    companion object {
        var millisecondsPerInch: Float = 667F
    }
}

package com.brinetia.common.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose flings are slowed down while smooth scrolling is enabled, so a picker wheel
 * settles on a value instead of flying past it.
 */
class SlowRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private var smoothScroll = false

    fun setEnableSmoothScroll(enabled: Boolean) {
        smoothScroll = enabled
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        if (!smoothScroll) return super.fling(velocityX, velocityY)
        return super.fling((velocityX * FLING_SCALE).toInt(), (velocityY * FLING_SCALE).toInt())
    }

    companion object {
        private const val FLING_SCALE = 0.5
    }
}

package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SlowRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    val scrollDivisor = 4

    // Passes both values on divided by scrollDivisor
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Integer division rounds toward zero. With a divisor of 4, 4001 becomes 1000, and any
        // value from -3 to 3 becomes 0.
        val newVX = velocityX / scrollDivisor
        val newVY = velocityY / scrollDivisor
        return super.fling(newVX, newVY)
    }

    override fun scrollTo(x: Int, y: Int) {
        // intentionally empty: RecyclerView can't scroll to an absolute position
    }
}

/*
 * A RecyclerView that drops weak flings. Once a gesture moves sideways past the touch slop, it
 * stops intercepting for the rest of that gesture, so its children keep the touch. scrollType 1
 * restores plain interception, and smoothScrollBy does nothing.
 */
package com.brinetia.brinetia.component.scroll.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import com.brinetia.brinetia.util.screen.ScreenUtils
import androidx.annotation.Keep

@Keep
class SmoothRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context, attrs) {

    private var lastTouchX = 0f
    private var interceptLocked = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    var scrollType = 0

    init {
        setScrollingTouchSlop(TOUCH_SLOP_PAGING)
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // A fling is dropped only if both axes stay at or below the value ScreenUtils.getPixels
        // gives for 200. Returning false starts no fling.
        val smoothOverScrollLimit = ScreenUtils.getPixels(context, 200)
        return if (abs(velocityY) > smoothOverScrollLimit
            || abs(velocityX) > smoothOverScrollLimit) {
            super.fling(velocityX, velocityY)
        }
        else false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

        if (scrollType == 1) return super.onInterceptTouchEvent(e)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                with(MotionEvent.obtain(e)) {
                    lastTouchX = x
                    recycle()
                }
                interceptLocked = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    // Only horizontal travel from the down point is measured; vertical movement
                    // never sets the lock.
                    val dx = abs(e.x - lastTouchX)
                    when {
                        // While locked, moves return false without reaching super, so RecyclerView
                        // never starts its own drag from them.
                        interceptLocked -> return false

                        dx > touchSlop -> {
                            interceptLocked = true
                            return false
                        }
                        else -> {}
                    }
                }
            }
        }

        return super.onInterceptTouchEvent(e)

    }

    override fun smoothScrollBy(dx: Int, dy: Int) {}

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return super.onTouchEvent(e)
    }

    companion object {}

}

/*
 * Detects an upward swipe. It records the Y of each touch-down and, once the finger is more than
 * minimumDistance above it, takes the gesture from the children and calls onFlingUp on release.
 */
package com.brinetia.brinetia.component.layout.constraintLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.util.screen.ScreenUtils
import androidx.annotation.Keep

@Keep
class FlingView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * The Y of the last down. A value of 0 also means no fling is armed, because every check needs
     * startY > 0, and the value is reset to 0 after a fling fires.
     */
    private var startY = 0f
    var onFlingUp: (() -> Unit)? = null
    var minimumDistance = ScreenUtils.getPixels(context, 50)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = ev.y; super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_UP -> {
                if (startY - ev.y > minimumDistance && startY > 0f) true else super.onInterceptTouchEvent(ev)
            }
            else -> {
                // Example: down at 800 and now at 700 gives 100. If that exceeds minimumDistance,
                // this returns true and the rest of the gesture goes to onTouchEvent.
                if (startY - (ev?.y ?: 0f) > minimumDistance && startY > 0f) true else super.onInterceptTouchEvent(ev)
            }
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> startY = ev.y
            MotionEvent.ACTION_UP -> {
                if (startY - ev.y > minimumDistance && startY > 0f) {
                    onFlingUp?.invoke()
                    startY = 0f
                }
            }
        }

        return super.onTouchEvent(ev)
    }
}

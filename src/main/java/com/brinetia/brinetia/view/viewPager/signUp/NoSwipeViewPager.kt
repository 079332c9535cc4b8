/*
 * A ViewPager that the user cannot page by touch or keys, so pages change only through calls made
 * in code. Both constructors swap in a scroller that stretches each scroll it starts to 300 ms at
 * a linear pace.
 */
package com.brinetia.brinetia.view.viewPager.signUp

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

class NoSwipeViewPager : ViewPager {

    constructor(context: Context) : super(context) {initScroller()}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initScroller()}

    private fun initScroller() {

        try {
            // Reflection replaces the pager's private scroller field; if that fails, the stack
            // trace is printed and the default scroller and timing stay.
            val f = ViewPager::class.java.getDeclaredField("mScroller")
            f.isAccessible = true

            f.set(this, object : Scroller(context, LinearInterpolator()) {

                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    // The duration the pager asks for is ignored, so every scroll started through
                    // this scroller lasts 300 ms.
                    super.startScroll(startX, startY, dx, dy, 300)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false here and from both touch hooks keeps arrow keys and drags from moving pages,
     * and leaves touches to the pager's children.
     */
    override fun executeKeyEvent(event: KeyEvent): Boolean = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }
}

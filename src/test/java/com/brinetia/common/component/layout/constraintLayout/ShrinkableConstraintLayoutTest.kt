package com.brinetia.common.component.layout.constraintLayout

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShrinkableConstraintLayoutTest {

    private fun ShrinkableConstraintLayout.touch(action: Int) {
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    @Test
    fun pressShrinksTheLayoutAndReleaseClicksOnceItIsBackToFullSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ShrinkableConstraintLayout(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(200, 100)) })
        var clicks = 0
        layout.setOnClickListener { clicks++ }
        shadowOf(Looper.getMainLooper()).idle()

        layout.touch(MotionEvent.ACTION_DOWN)
        assertEquals(listOf(194, 0), listOf(layout.layoutParams.width, clicks))

        layout.touch(MotionEvent.ACTION_UP)
        assertEquals(listOf(200, 1), listOf(layout.layoutParams.width, clicks))
    }

    @Test
    fun movingOffTheLayoutCancelsTheClick() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ShrinkableConstraintLayout(activity, null)
        activity.setContentView(FrameLayout(activity).apply { addView(layout, FrameLayout.LayoutParams(200, 100)) })
        var clicks = 0
        var noClicks = 0
        layout.setOnClickListener { clicks++ }
        layout.onNoClickListener = { noClicks++ }
        shadowOf(Looper.getMainLooper()).idle()

        layout.touch(MotionEvent.ACTION_DOWN)
        val now = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 500f, 500f, 0))
        layout.touch(MotionEvent.ACTION_UP)
        assertEquals(listOf(200, 0, 1), listOf(layout.layoutParams.width, clicks, noClicks))
    }
}

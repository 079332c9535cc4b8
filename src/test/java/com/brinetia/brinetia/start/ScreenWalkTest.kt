package com.brinetia.brinetia.start

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.views.bonus.BonusUnitsView
import com.brinetia.brinetia.view.views.game.GamesView
import com.brinetia.brinetia.view.views.reward.RewardsView
import com.brinetia.brinetia.view.views.user.ProfileView
import com.brinetia.onboarding.view.activity.OnboardingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start walked by touch on a phone of 360 x 740 dp: each control the walk touches is shown
 * whole on the screen and takes the touch, and each control a screen shows has a size and lies
 * within the screen's width.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest : AppTest() {

    @Test
    fun walkFromTheStartByTouch() {
        PrefUtils.removeFromPrefs("walkthrough_seen") // a device it was never shown on
        val walkthrough = StartSupport.follow(LaunchActivity::class.java)
        repeat(3) { touch(walkthrough, walkthrough.findViewById(R.id.next)) }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)

        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(MainActivity::class.java, main.javaClass)
        touch(main, main.findViewById(R.id.tutorial_skip))
        val page = main.findViewById<ViewGroup>(R.id.main)
        for ((tab, shows) in listOf(R.id.shop_tab to RewardsView::class.java, R.id.bonus_tab to BonusUnitsView::class.java,
                R.id.profile_tab to ProfileView::class.java, R.id.games_tab to GamesView::class.java)) {
            touch(main, main.findViewById(tab))
            assertEquals(shows, page.getChildAt(0).javaClass)
            controlsFit(page)
        }
        val tray = main.findViewById<ViewGroup>(R.id.tray)
        for (button in listOf(R.id.top_bar_button_1, R.id.top_bar_button_2, R.id.top_bar_button_3, R.id.top_bar_button_4)) {
            touch(main, main.findViewById(button))
            // the drop-down lies just under the top bar, once the tray has come down
            StartSupport.settleUntil { tray.childCount > 0 && onScreen(tray).top >= 0 }
            val dropDown = onScreen(tray.getChildAt(0))
            val barEnd = onScreen(main.findViewById(R.id.top_bar_holder)).bottom
            assertTrue("${tray.getChildAt(0).javaClass.simpleName} is at $dropDown", !dropDown.isEmpty && dropDown.top in barEnd..barEnd + 8)
            controlsFit(tray)
            touch(main, main.findViewById(R.id.tray_back))
        }
    }

    /** Where [view] lies in its window. */
    private fun onScreen(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** The view that a finger at ([x], [y]) meets first under [view]: the topmost clickable one, or null. */
    private fun touched(view: View, x: Int, y: Int): View? {
        if (!view.isShown || !onScreen(view).contains(x, y)) return null
        if (view is ViewGroup) {
            for (i in view.childCount - 1 downTo 0) touched(view.getChildAt(i), x, y)?.let { return it }
        }
        return view.takeIf { it.isClickable }
    }

    /** Touches the middle of [control] as a finger does, after checking that it is whole on the screen and takes the touch. */
    private fun touch(activity: Activity, control: View) {
        val name = control.resources.getResourceEntryName(control.id)
        val window = activity.window.decorView
        val place = onScreen(control)
        assertTrue("$name is ${control.width} x ${control.height} px at $place", control.isShown && !place.isEmpty &&
            Rect(0, 0, window.width, window.height).contains(place))
        val taker = touched(window, place.centerX(), place.centerY())
        assertTrue("a touch on $name meets ${taker?.javaClass?.simpleName}",
            generateSequence(taker) { it.parent as? View }.any { it == control } || generateSequence(control) { it.parent as? View }.any { it == taker })
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0))
        }
        // a shrinkable control clicks at the end of its 100 ms release animation: the clock passes it
        // however few frames a loaded machine runs in settle()'s real time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        StartSupport.settle(600)
    }

    /** Each control shown under [view] has a size and, unless a row scrolls it sideways, lies within the window's width. */
    private fun controlsFit(view: View, inSideScroll: Boolean = false) {
        if (!view.isShown) return
        if (view.hasOnClickListeners()) {
            val place = onScreen(view)
            assertTrue("${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()} is at $place",
                !place.isEmpty && (inSideScroll || place.left >= 0 && place.right <= view.rootView.width))
        }
        val scrolls = inSideScroll || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1) ||
            ((view as? RecyclerView)?.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (view is ViewGroup) for (i in 0 until view.childCount) controlsFit(view.getChildAt(i), scrolls)
    }
}

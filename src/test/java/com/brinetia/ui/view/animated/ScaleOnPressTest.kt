package com.brinetia.ui.view.animated

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.start.ComposeFrames
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScaleOnPressTest {

    @Test
    fun aTapAfterRecompositionCallsTheLatestClickCallback() {
        ComposeFrames.reset()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var game by mutableStateOf("Orbit Runner")
        val opened = mutableListOf<String>()
        activity.setContent {
            val shown = game
            scaleOnPress(Modifier.size(100.dp), onClick = { opened += shown }) {}
        }
        val looper = shadowOf(Looper.getMainLooper())
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        fun tap() {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 20f, 20f, 0))
            }
            looper.idleFor(Duration.ofMillis(100))
        }
        looper.idleFor(Duration.ofMillis(100))
        tap()
        // the caller recomposes with a callback for another game, then the user taps the card again
        game = "Rally Dash"
        looper.idleFor(Duration.ofMillis(100))
        tap()
        assertEquals(listOf("Orbit Runner", "Rally Dash"), opened)
    }
}

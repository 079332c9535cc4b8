package com.brinetia.ui.time

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountdownStateTest {

    @Test
    fun leavingTheCompositionRemovesThePendingFlip() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var shown by mutableStateOf(true)
        activity.setContent { if (shown) isFinished(60_000) }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        shown = false
        looper.idle()
        assertEquals(Duration.ZERO, looper.nextScheduledTaskTime)
    }
}

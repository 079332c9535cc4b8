package com.brinetia.common.util.security

import android.content.Intent
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun plug(type: Int) {
        context.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, type))
    }

    @Test
    fun checkConnectedMapsThePlugTypeOfTheBatteryBroadcast() {
        plug(BatteryManager.BATTERY_PLUGGED_AC)
        assertEquals(2, SecurityUtils.checkConnected(context))
        plug(BatteryManager.BATTERY_PLUGGED_USB)
        assertEquals(3, SecurityUtils.checkConnected(context))
        plug(BatteryManager.BATTERY_PLUGGED_WIRELESS)
        assertEquals(4, SecurityUtils.checkConnected(context))
        plug(0)
        assertEquals(1, SecurityUtils.checkConnected(context))
    }
}

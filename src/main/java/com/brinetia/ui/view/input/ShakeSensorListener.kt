package com.brinetia.ui.view.input

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

internal class ShakeSensorListener(
    private val onShake: () -> Unit,
) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    private var shakeCount = 0
    private var lastShakeTime = 0L

    override fun onSensorChanged(event: SensorEvent) = with(event) {
        // Dividing by gravity gives each axis in g, so a phone lying still reads about 1.
        val eventX = values[0] / SensorManager.GRAVITY_EARTH
        val eventY = values[1] / SensorManager.GRAVITY_EARTH
        val eventZ = values[2] / SensorManager.GRAVITY_EARTH

        // Only readings whose total acceleration exceeds 2.7 g count toward a shake.
        if (sqrt((eventX * eventX) + (eventY * eventY) + (eventZ * eventZ)) > 2.7f) {
            val now = System.currentTimeMillis()
            // Ignore readings that come less than 50 ms after the last counted one
            if (lastShakeTime + 50 > now) {
                return@with
            }
            // Start counting again when the last shake is more than a second old
            if (lastShakeTime + 1000 < now) {
                shakeCount = 0
            }
            lastShakeTime = now
            shakeCount++
            if (shakeCount == 3) {
                // Fires on the third counted reading, then starts counting from zero for the next
                // shake.
                onShake()
                shakeCount = 0
            }
        }
    }
}

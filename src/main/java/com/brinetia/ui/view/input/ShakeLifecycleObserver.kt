/*
 * Ties sensor listening to the lifecycle: the shake listener is registered at the UI delay rate on
 * each resume and unregistered on each pause, so no readings arrive while paused.
 */
package com.brinetia.ui.view.input

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class ShakeLifecycleObserver(
    private val sensorManager: SensorManager,
    private val shakeListener: ShakeSensorListener,
    private val sensor: Sensor?
): DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        sensorManager.registerListener(shakeListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause(owner: LifecycleOwner) {
        sensorManager.unregisterListener(shakeListener)
    }
}

/*
 * Listens to the default accelerometer while the lifecycle owner is resumed. When the listener
 * reports a shake, it runs the caller's callback and then vibrates for 200 ms. A lifecycle
 * observer starts and stops listening on resume and pause, and disposal removes both the observer
 * and the listener.
 */
package com.brinetia.ui.view.input

import android.content.Context
import android.hardware.Sensor
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.hardware.SensorManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner

@Composable
fun ShakeDetector(
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onShake: () -> Unit
) {
    // Keyed on lifecycleOwner, so a new owner disposes the old observer and listener and builds
    // fresh ones.
    DisposableEffect(lifecycleOwner) {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val shakeListener = ShakeSensorListener {
            onShake()
            vibrate(context)
        }
        val shakeObserver = ShakeLifecycleObserver(
            sensorManager = sensorManager,
            shakeListener = shakeListener,
            sensor = sensor
        )
        // An observer added to an owner that is already resumed gets onResume at once, so
        // listening starts immediately.
        lifecycleOwner.lifecycle.addObserver(shakeObserver)
        onDispose {
            // Detaches the observer and removes the sensor listener, since onPause is not called here.
            lifecycleOwner.lifecycle.removeObserver(shakeObserver)
            sensorManager.unregisterListener(shakeListener)
        }
    }
}

fun vibrate(context: Context) {
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    // VibrationEffect exists from API 26; older versions take a plain duration in milliseconds.
    if (Build.VERSION.SDK_INT >= 26) {
        vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(200)
    }
}

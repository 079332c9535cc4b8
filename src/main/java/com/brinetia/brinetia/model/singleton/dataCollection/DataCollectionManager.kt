package com.brinetia.brinetia.model.singleton.dataCollection

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.common.model.models.feature.Feature

/**
 * Device data collection for the fraud checks: touch events and short windows of motion sensor
 * samples, both reported as analytics events, as the "data_collection" feature configures them.
 */
object DataCollectionManager {

    /** A day: the least time between two sensor moments. */
    const val DEFAULT_SENSOR_COOLDOWN = 24 * 60 * 60 * 1000L

    /** A week after sign up in which sensor moments are collected. */
    const val DEFAULT_COLLECTION_PERIOD = 7 * 24 * 60 * 60 * 1000L

    private const val DEFAULT_SAMPLE_CAP = 50
    private const val DEFAULT_SAMPLE_DURATION = 5000L

    var signupTime = 0L

    /** The alarms of the sensor bursts (alarm 14). */
    val alarmReceiver = AlarmReceiver.Companion

    val touchActionNames = mapOf(
        MotionEvent.ACTION_DOWN to "DOWN",
        MotionEvent.ACTION_UP to "UP",
        MotionEvent.ACTION_MOVE to "MOVE",
        MotionEvent.ACTION_CANCEL to "CANCEL",
        MotionEvent.ACTION_OUTSIDE to "OUTSIDE"
    )

    private val sensorListeners = mutableMapOf<String, SensorEventListener>()

    /**
     * The feature config a touch capturing view reads once; fromOverlay tells touches on the game
     * overlay from touches in the app.
     */
    class TouchCaptureConfig(val feature: Feature?, val fromOverlay: Boolean) {
        val enabled: Boolean
            get() = feature?.enabled == true && feature.getBooleanParam("touch_capture", true)
    }

    fun logTouchEvent(context: Context, event: MotionEvent, config: TouchCaptureConfig) {
        if (!config.enabled) return
        val action = touchActionNames[event.actionMasked] ?: return
        val bundle = Bundle().apply {
            putString("action", action)
            putFloat("x", event.rawX)
            putFloat("y", event.rawY)
            putFloat("pressure", event.pressure)
            putFloat("size", event.size)
            putLong("event_time", event.eventTime)
            putBoolean("overlay", config.fromOverlay)
        }
        Analytics.logEvent("DATA_COLLECTION_TOUCH", bundle, context)
    }

    /**
     * Samples the motion sensors for a short window (sensor_sample_cap_duration ms, at most
     * sensor_sample_cap samples) and reports them under the given name.
     */
    fun startSensorCollection(name: String) {
        val context = AppManager.appContext ?: return
        if (sensorListeners.containsKey(name)) return
        val config = FeatureManager.getFeature("data_collection")
        val cap = config.getIntParam("sensor_sample_cap", DEFAULT_SAMPLE_CAP).takeIf { it > 0 } ?: DEFAULT_SAMPLE_CAP
        val duration = config.getLongParam("sensor_sample_cap_duration", DEFAULT_SAMPLE_DURATION).takeIf { it > 0 } ?: DEFAULT_SAMPLE_DURATION
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return

        val samples = mutableListOf<String>()
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                if (samples.size < cap) {
                    samples.add("${event.sensor.type}:${event.timestamp}:${event.values.joinToString(",")}")
                }
                if (samples.size >= cap) stopSensorCollection(name, this)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorListeners[name] = listener
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE).forEach { type ->
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            if (sensorListeners[name] === listener) {
                stopSensorCollection(name, listener)
            }
            Analytics.logEvent("DATA_COLLECTION_SENSOR", Bundle().apply {
                putString("name", name)
                putStringArrayList("samples", ArrayList(samples))
            }, context)
        }, duration)
    }

    fun stopSensorCollection(name: String, listener: SensorEventListener) {
        val context = AppManager.appContext ?: return
        (context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager)?.unregisterListener(listener)
        sensorListeners.remove(name)
    }

    /** Collects one sensor moment. */
    fun collect(name: String) = startSensorCollection(name)
}

package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import java.util.Locale
import com.brinetia.brinetia.model.singleton.analytics.Analytics

class SensorRecorder
/**
 * SensorRecorder is in charge of getting sensor data, and calculating OrderMoment of the data. In
 * order to be able to use it, just initialize it, and pass the listener to the Sensor Manager as a
 * sensor event listener.
 */
    (
    /**
     * context for logging analytics events
     */
    private val context: Context,
    /**
     * maximum window size for calculating order moments
     */
    private val windowSize: Int,
    /**
     * capture limit for sensor values
     */
    private val sampleLimit: Int,
    /**
     * name of sensor, used as DataCollectionManager identifier
     */
    private val sensorName: String
) : SensorEventListener {

    /**
     * current sample count
     */
    private var sampleCount: Int
    // Created on the first event, because the number of values per event is only known then.
    private var buffer: MomentAccumulator?

    init {
        sampleCount = 0
        buffer = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        //init buffer if null
        if (buffer == null) buffer = MomentAccumulator(windowSize, event.values.size)
        // Every event feeds the accumulator, and each one counts toward the sample limit.
        buffer!!.accumulate(event.values)
        sampleCount++

        if (sampleCount >= sampleLimit) {
            //dispose active session
            DataCollectionManager.stopSensorCollection(sensorName, this)
            // Locale.US keeps the event key independent of the device locale; a sensor named gyro
            // logs READ_GYRO.
            val upperCaseSensorName = sensorName.uppercase(Locale.US)
            val eventKey = "READ_$upperCaseSensorName"

            //create base bundle and write variables
            val bundle = Bundle()
            // Accuracy and timestamp come from the event that reached the limit, not from earlier
            // samples.
            bundle.putInt("accuracy", event.accuracy)
            bundle.putLong("ts", event.timestamp)
            bundle.putInt("sample_size", buffer!!.sampleSize)
            val valuesMatrix = buffer!!.valueMatrix

            //write sensor values to bundle
            for ((sampleNum, sample) in valuesMatrix.withIndex()) {
                // One string per matrix row, keyed sample_0_order_moment_values,
                // sample_1_order_moment_values, and so on.
                bundle.putString("sample_${sampleNum}_order_moment_values",
                    sample.toString())
            }

            //log event
            Analytics.sendFirebaseEvent(context, eventKey, bundle)
            // Clears the accumulated values after logging; the accumulator object itself is kept
            // and reused.
            buffer!!.reset()
        }
    }

    // Accuracy changes are ignored here; only the accuracy carried by each event is logged.
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }
}

package com.brinetia.common.model.singleton.analytics

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.regions.Regions
import com.brinetia.common.component.listener.AppLifecycleListener
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.common.extension.logEvent
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.scheduler.receiver.notification.AlarmReceiver
import org.json.JSONObject
import java.lang.ref.WeakReference

object KinesisFirehose {

    private var recorder                            : KinesisFirehoseRecorder? = null
    private var awsConfiguration                    : AWSConfiguration?        = null
    private var flushed                             : Boolean                  = false
    private var appContext                          = WeakReference<Context>(null)
    private var userId                              : String?                  = null

    /**
     * This is set in init, which also sets the configuration that createRecorder needs, so no
     * recorder can exist before it.
     */
    private lateinit var streamName                 : String
    private          var region                     = Regions.US_WEST_2
    private          var pendingEvents: MutableList<Event> = ArrayList()

    class Event(val name: String? = "", private val eventParams : Bundle? = Bundle(), private val userProperties : Bundle? = Bundle()) {

        private fun formatBundle(bundle : Bundle) : String {
            return bundle.keySet().joinToString(", ", "{", "}") { key ->
                val value = bundle.get(key)
                // Numbers are written unquoted. Other values go through toString with double
                // quotes escaped, so a null value becomes "null". Example: {"a": 1, "b": "x"}.
                if(value is Number) "\"$key\": $value"
                else "\"$key\": \"${value.toString().replace("\"", "\\\"")}\""
            }
        }

        fun serialize(): String {
            // A null bundle is written as the bare word empty, not as an object.
            val params = if(eventParams == null) "empty" else formatBundle(eventParams)
            val user = if(userProperties == null) "empty" else formatBundle(userProperties)
            return "{\"event\": \"$name\", \"user\": $user, \"params\": $params}"
        }
    }

    private fun createRecorder(): KinesisFirehoseRecorder? {
        // Returns null before init, or once the context has been collected. Pending events are
        // kept until a later call succeeds.
        val ctx     = appContext.get()              ?: return null
        val config  = awsConfiguration              ?: return null
        @Suppress("DEPRECATION") val provider = CognitoCredentialsProvider(config)
            .withSessionDuration(3600)
        return BrinetiaKinesisFirehoseRecorder(ctx.cacheDir, region, provider)
    }


    @Synchronized
    private fun getRecorder(): KinesisFirehoseRecorder? {

        // build recorder lazily
        if(recorder == null) {
            // Any failure leaves the recorder null, so the next event queues and building is tried
            // again.
            try { @Suppress("DEPRECATION")
                recorder = createRecorder()
            } catch (e: Throwable) {
                return null
            }
        }

        return recorder
    }


    /**
     * Save the provided event using the provided recorder.
     * @param recorder The Kinesis Firehose recorder
     * @param event Can be null, do nothing.
     */
    private fun saveEvent(recorder: KinesisFirehoseRecorder, event: Event?) {
        if (event != null) {
            val eventJson = event.serialize()
            @Suppress("DEPRECATION")
            recorder.saveRecord(eventJson, streamName)
        }
    }

    /**
     * Flush pending events to the on device cache to be sent to Kinesis Firehose
     * @param recorder The Kinesis Firehose recorder
     */
    private fun flushPendingEvents(recorder: KinesisFirehoseRecorder) {
        // This runs at most once. A built recorder is never cleared, so later events skip the
        // queue.
        if (flushed) return
        pendingEvents.forEach { evt -> saveEvent(recorder, evt) }
        pendingEvents.clear()
        flushed = true
    }

    /**
     * Initializes the KinesisFirehose service using an AWSConfiguration object.
     * @param context The application context
     * @param config A JSON object to configure [AWSConfiguration]
     * @param streamName The name of the AWS Firehose stream
     * @param userId If not null, will be added to the user properties of each event
     */
    fun init(context: Context, config: JSONObject, streamName: String, userId: String?) {
        awsConfiguration = AWSConfiguration(config)
        appContext = WeakReference(context.applicationContext)
        this.streamName = streamName
        this.userId = userId

        AppLifecycleListener.backgroundListener = { SubmitRecords().execute() }

        val alarmReceiver = AlarmReceiver()
        // Repeats every 5 minutes, or 300,000 ms.
        alarmReceiver.setAlarmRepeating(
            context.applicationContext, 1, minutesInMillis(5)
        )
    }

    class SubmitRecords : AsyncTask<Void, Void, String>() {

        override fun doInBackground(vararg params: Void?): String {
            try {
                // The upload runs on a background thread. If no recorder exists, nothing is sent.
                // Exceptions are logged as an event, but other Throwables are not caught.
                getRecorder()?.submitAllRecords()
            } catch (e : Exception) {
                val bundle = Bundle()
                bundle.putString("exception", e.toString())
                appContext.get()?.logEvent(AnalyticsEvents.SUBMIT_ALL_EXCEPTION, bundle)
            }
            return "Done"
        }
    }

    /**
     * Sends a single event to kinesis
     * @param name The event name
     * @param eventParams The event properties
     * @param context Context used to build the user properties
     */
    fun sendFirehoseEvent(name: String?, eventParams: Bundle?, context: Context) {
        // The user bundle may be null. In that case UID and TS are left out and the user field is
        // serialized as empty.
        val userProperties = AnalyticsContainer.instance?.getUserBundle(context)
        val officialUserID = this.userId
        if (officialUserID != null && userProperties != null) {
            userProperties.putString("UID", officialUserID)
        }
        userProperties?.putLong("TS", System.currentTimeMillis())
        val event = Event(name, eventParams, userProperties)
        val recorder = getRecorder()
        if (recorder != null) {
            // Queued events are saved before this one so their order is kept.
            flushPendingEvents(recorder)
            saveEvent(recorder, event)
        } else {
            pendingEvents.add(event)
        }
    }
}
